package com.welsalia.base.net.convert

/** On an API method whose answer is not wrapped in the server's envelope. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Unwrapped
