// Stand-in for StartApp's ad SDK, an ad service that is not rebuilt here: it holds only what
// SecondActivity calls and shows no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	/**
	 * Ignores the context, which the real SDK uses to load and show ads.
	 */
	public StartAppAd(Context context) {
	}

	public void onBackPressed() {
	}
}
