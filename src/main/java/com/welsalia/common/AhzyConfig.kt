package com.welsalia.common

import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

/**
 * The framework's global config (AhzyCommon.ahzyConfig): the sign-in calls, the channel, device
 * login, token refresh, the update dialog's layout hooks and the splash's test config.
 */
open class AhzyConfig {
    /** The account calls; the default sends them to the server through AhzyApi. */
    var userManageProxy: UserManageProxy = ServerUserManageProxy()

    /** Overrides the packaged channel when it gives one. */
    var channelProvider: ChannelProvider? = null

    /**
     * When true, initApp signs in with the device number if no cached login exists.
     */
    var isDeviceNumLoginEnabled: Boolean = true

    /** A token expiring within this many seconds is refreshed on restore. */
    var tokenRefreshSeconds: Long = 10 * 60L

    /** The test-config choice of the splash; its channel stands in for the packaged one. */
    var testConfig: TestConfig? = null
        /**
         * Only setTestConfig sets it, and that call may also replace channelProvider.
         */
        private set

    /**
     * A null channel leaves channelProvider as it was. Otherwise the new provider replaces any
     * earlier one.
     */
    fun setTestConfig(testConfig: TestConfig) {
        this.testConfig = testConfig
        testConfig.channel?.let { channel ->
            channelProvider = object : ChannelProvider {
                override fun getChannel(): String = channel
            }
        }
    }

    /** Layout of the update dialog (dialog_update when null). */
    open fun updateLayoutId(): Int? = null

    /**
     * As with updateLayoutId, null means no override.
     */
    open fun updateTopImage(): Int? = null

    open fun updateConfirmBackground(): Int? = null

    interface ChannelProvider {
        /**
         * Null means no override, so the packaged channel stays.
         */
        fun getChannel(): String?
    }

    interface UserManageProxy {
        suspend fun login(loginReq: LoginReq): LoginResp?
        suspend fun refreshToken(refreshToken: String): LoginResp?
        suspend fun fetchUser(): User?
        suspend fun logout()
    }

    class ServerUserManageProxy : UserManageProxy {
        /**
         * AhzyApi is looked up in Koin on every call, so Koin must already be started by
         * AhzyApplication.onCreate.
         */
        private val api get() = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)

        override suspend fun login(loginReq: LoginReq): LoginResp? = api.login(loginReq)

        override suspend fun refreshToken(refreshToken: String): LoginResp? = api.refreshToken(refreshToken)

        override suspend fun fetchUser(): User? = api.getUser()

        override suspend fun logout() {
            api.logout()
        }
    }
}
