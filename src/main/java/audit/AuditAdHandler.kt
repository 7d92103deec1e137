/*
 * Opens the configuration of an audit ad material in one of two ways, chosen by its type: "0"
 * opens it as a web page and "1" passes it as a url to the link opener.
 */
package audit

import android.content.Context
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.data.bean.AuditAdMaterialResp
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.ApkUtils

class AuditAdHandler {
    var auditResp: AuditAdMaterialResp? = null

    fun handleAdMaterial(context: Context, auditAdMaterial: AuditAdMaterial) {
        // A null or empty configuration means there is nothing to open, so the method returns, and
        // a type other than "0" or "1" also falls through with no action.
        if (auditAdMaterial.materialConf.isNullOrEmpty()) return
        if ("0" == auditAdMaterial.materialConfType) {
            WebPageFragment.openPage(context, auditAdMaterial.materialConf)
        } else if ("1" == auditAdMaterial.materialConfType) {
            ApkUtils.openLink(context, true, url = auditAdMaterial.materialConf)
        }
    }
}
