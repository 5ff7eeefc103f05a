// Stand-in for an ad SDK's interstitial callback; none of its members are called.
package com.ironsource.mobilcore;

public interface CallbackResponse {
}
