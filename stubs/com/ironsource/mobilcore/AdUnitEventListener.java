// Stand-in for an ad SDK's listener: told what happened to an ad unit.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
	enum EVENT_TYPE { AD_UNIT_SHOW, AD_UNIT_HIDE, AD_UNIT_MARKET }

	void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType);
}
