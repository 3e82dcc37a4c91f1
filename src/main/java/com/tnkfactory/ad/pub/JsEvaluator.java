/*
 * Runs a script in the video player's browser by loading it as a javascript: URL on whatever
 * thread runs this task.
 */
package com.tnkfactory.ad.pub;

public final class JsEvaluator implements Runnable {
   public final VideoPlayer webView;
   public final String script;

   public JsEvaluator(VideoPlayer webView, String script) {
      this.webView = webView;
      this.script = script;
   }

   @Override
   public final void run() {
      this.webView.browser.loadUrl("javascript:" + this.script);
   }
}
