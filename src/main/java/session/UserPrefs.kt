/*
 * Stores the signed-in user, the auth token, one-shot flags, LTV totals and the update-dialog
 * throttle in a SharedPreferences file named after the app's package. The user and the token are
 * saved as JSON through the Moshi instance taken from Koin. The user is also cached in memory and
 * pushed to global live data on save and on clear. Ad and pay LTV each grow their own key and also
 * the overall total.
 */
package session

import android.content.Context
import android.content.SharedPreferences
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent.get
import java.util.Calendar
import java.util.Locale

object UserPrefs {

    // 当前用户
    private var currentUser: User? = null

    /**
     * The stored JSON is read only while the cache is null, so with nothing stored the result
     * stays null and every call reads the preferences again.
     */
    fun getUser(context: Context): User? {
        if (currentUser == null) {
            val string = getPrefs(context).getString("sp_user", null)
            currentUser = string?.let {
                val moshi = get<Moshi>(Moshi::class.java)
                moshi.adapter(User::class.java).fromJson(string)
            }
        }
        return currentUser
    }

    /**
     * The live data and the cache are updated before the disk write, and a null authTokenInfo
     * leaves any stored token as it was.
     */
    fun saveUser(context: Context, user: User, authTokenInfo: AuthTokenInfo? = null) {
        AhzyGlobalLiveData.oAhzyUserLiveData.setUserInfo(user)
        this.currentUser = user

        val moshi = get<Moshi>(Moshi::class.java)
        val edit = getPrefs(context).edit()
        edit.putString("sp_user", moshi.adapter(User::class.java).toJson(user))
        authTokenInfo?.let {
            edit.putString(
                "sp_auth_token_info",
                moshi.adapter(AuthTokenInfo::class.java).toJson(it)
            )
        }
        // commit writes synchronously, so the user is on disk by the time this returns.
        edit.commit()
    }

    fun clearUser(context: Context) {
        AhzyGlobalLiveData.oAhzyUserLiveData.setUserInfo(null)
        this.currentUser = null

        val edit = getPrefs(context).edit()
        edit.remove("sp_user")
        edit.remove("sp_auth_token_info")
        edit.commit()
    }

    /////////////// 授权信息 ///////////////
    fun getAuthTokenInfo(context: Context): AuthTokenInfo? {
        // The token is not cached, so each call parses the stored JSON again.
        return getPrefs(context).getString("sp_auth_token_info", null)?.let {
            val moshi = get<Moshi>(Moshi::class.java)
            moshi.adapter(AuthTokenInfo::class.java).fromJson(it)
        }
    }

    fun saveAuthTokenInfo(context: Context, authTokenInfo: AuthTokenInfo) {
        get<Moshi>(Moshi::class.java).let { moshi ->
            getPrefs(context).edit()
                .putString(
                    "sp_auth_token_info",
                    moshi.adapter(AuthTokenInfo::class.java).toJson(authTokenInfo)
                )
                .commit()
        }
    }


    /**
     * 是否首次登录
     */
    fun isFirstLogin(context: Context): Boolean {
        // The default of true makes the very first call return true and store false, so every
        // later call returns false; asking the question changes the answer.
        val isFirstLogin = getPrefs(context).getBoolean("sp_is_first_login", true)

        if (isFirstLogin) {
            getPrefs(context).edit().putBoolean("sp_is_first_login", false).apply()
        }

        return isFirstLogin
    }

    /**
     * LTV
     */
    fun getTotalLtv(context: Context): Float {
        return getPrefs(context).getFloat("sp_total_ltv", 0f)
    }

    /**
     * For example, a stored 1.5 plus a price of 0.5 is written back as 2.0 with commit.
     */
    private fun addTotalLtv(context: Context, price: Float) {
        // 累计LTV
        val curTotalLtv = getTotalLtv(context) + price
        getPrefs(context).edit().putFloat("sp_total_ltv", curTotalLtv).commit()
    }

    /**
     * 广告LTV
     */
    fun addAdLtv(context: Context, price: Float): Float {

        // For example, a stored 2.0 and a price of 0.5 give 2.5, which is written with apply and
        // then also added to the total; the new ad value is returned.
        val curAdLtv = getPrefs(context).getFloat("sp_ad_ltv", 0f) + price

        getPrefs(context).edit().putFloat("sp_ad_ltv", curAdLtv).apply()

        // 广告LTV也需要算在总LTV内
        addTotalLtv(context, price)

        return curAdLtv
    }

    /**
     * 支付LTV
     */
    fun addPayLtv(context: Context, price: Float): Float {
        // This follows the same steps as addAdLtv under the pay key, and curAdLtv holds the pay
        // total here.
        val curAdLtv = getPrefs(context).getFloat("sp_pay_ltv", 0f) + price
        getPrefs(context).edit().putFloat("sp_pay_ltv", curAdLtv).apply()

        // 叠加至总的LTV
        addTotalLtv(context, price)

        return curAdLtv
    }


    /**
     * 是否首次支付
     */
    fun consumeFirstPay(context: Context):Boolean {
        // This is the same one-shot read-then-clear pattern as isFirstLogin.
        val consume = getPrefs(context).getBoolean("sp_is_first_pay", true)
        if (consume) {
            getPrefs(context).edit().putBoolean("sp_is_first_pay", false).apply()
        }
        return consume
    }

    /**
     * 是否同意隐私政策
     */
    fun isAgreement(context: Context): Boolean {
        return getPrefs(context).getBoolean("sp_is_agreement", false)
    }

    /**
     * 记录已同意隐私政策
     */
    fun saveAgreement(context: Context) {
        getPrefs(context).edit().putBoolean("sp_is_agreement", true).apply()
    }

    /**
     * 是否应该弹出更新弹窗
     */
    fun shouldShowUpdateDialog(context: Context, tipTimesEveryday: Int): Boolean {
        val edit = getPrefs(context).edit()
        val preferences = getPrefs(context)
        val oldTipTimes = preferences.getInt("sp_update_dialog_tip_times", 0)
        val oldTime = preferences.getLong("sp_update_dialog_tip_last_time", 0)

        // Every show is counted until the count reaches tipTimesEveryday. For example, with a cap
        // of 2 the first two calls return true; a third call within 24 hours of the last show
        // returns false, and after that window the count resets to 1 and the call returns true.
        if (oldTipTimes < tipTimesEveryday) {
            edit.putInt("sp_update_dialog_tip_times", (oldTipTimes + 1)).apply()
        } else {
            // With no stored time, oldTime is 0, so the interval exceeds 24 hours and the reset
            // branch runs; this is what happens on the first call when the cap is 0 or less.
            val interval = Calendar.getInstance(Locale.CHINA).timeInMillis - oldTime
            if (interval <= 24 * 60 * 60 * 1000) { // 24 小时
                return false
            } else {
                // After 24 hours this call is the first show of the new window, which allows the cap
                // again.
                edit.putInt("sp_update_dialog_tip_times", 1) // 重置
            }
        }
        // Every true result stores the current time, so the 24-hour window counts from the most
        // recent show rather than the first one.
        edit.putLong(
            "sp_update_dialog_tip_last_time",
            Calendar.getInstance(Locale.CHINA).timeInMillis
        )
        edit.apply()

        return true
    }



    /**
     * All keys share one private file named after the package, so any code opening that name sees
     * the same values.
     */
    fun getPrefs(context: Context): SharedPreferences {
        val packageName = context.packageName
        return context.getSharedPreferences(packageName, Context.MODE_PRIVATE)
    }
}
