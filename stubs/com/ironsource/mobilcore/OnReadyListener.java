// Stand-in for an ad SDK's listener: told when an ad unit becomes ready.
package com.ironsource.mobilcore;

public interface OnReadyListener {
	void onReady(MobileCore.AD_UNITS adUnit);
}
