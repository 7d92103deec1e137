package com.welsalia.common

/** The test-config choice of the splash: channel and app state (AUDITING, ONLINE, ADVERTISING). */
data class TestConfig(val channel: String?, val appState: String?)
