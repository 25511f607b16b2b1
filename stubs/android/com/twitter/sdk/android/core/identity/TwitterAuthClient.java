package com.twitter.sdk.android.core.identity;

/**
 * STAND-IN for Twitter's TwitterAuthClient, which no registry here serves. EmailLoginActivity
 * only declares a field of this type and calls none of its members, so it has none.
 */
public class TwitterAuthClient {
}
