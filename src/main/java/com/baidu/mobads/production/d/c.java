/*
 * Logs, sets flag z to false, then empties view e and removes it through the object b.access$000
 * returns for that view's context; any exception is only logged.
 */
package com.baidu.mobads.production.d;

class c implements Runnable {
   final b a;

   c(b interstitialAd) {
      this.a = interstitialAd;
   }

   public void run() {
      this.a.v.d("remote Interstitial.removeAd");
      this.a.z = false;

      try {
         this.a.e.removeAllViews();
         b.access$000(this.a, this.a.e.getContext()).removeView(this.a.e);
      } catch (Exception e) {
         this.a.v.d("Interstitial.removeAd", e);
      }

   }
}
