/*
 * Feedback page built with plain views. Each edit of the content and contact fields is copied into
 * the view model's content and contact values, and the submit button hands its click to the view
 * model. The fragment registers itself as the view model's listener, so a reported submission
 * finishes the host activity.
 */
package com.welsalia.common.module.mine.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The feedback page: content and contact fields feed FeedbackViewModel; submit sends them. */
class FeedbackFragment : Fragment(), FeedbackViewModel.FeedbackListener {

    private val feedbackViewModel: FeedbackViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ahzy_fragment_feedback, container, false)
        // it is the Editable after the change, so an emptied field stores an empty string, not
        // null.
        view.findViewById<EditText>(R.id.et_feedback_content).doAfterTextChanged { feedbackViewModel.content.value = it?.toString() }
        view.findViewById<EditText>(R.id.et_feedback_contact).doAfterTextChanged { feedbackViewModel.contact.value = it?.toString() }
        view.findViewById<View>(R.id.btn_feedback_submit).setOnClickListener { feedbackViewModel.onSubmit(it) }
        feedbackViewModel.setFeedbackListener(this)
        return view
    }

    override fun onFeedbackSubmitted() {
        // Finishes the whole host activity instead of popping the fragment. Once the fragment is
        // detached, activity is null and nothing happens.
        activity?.finish()
    }

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(FeedbackFragment::class.java)
        }
    }
}
