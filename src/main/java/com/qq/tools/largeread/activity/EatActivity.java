/*
 * Loads a web page into a view-binding WebView with JavaScript enabled, taking the address from
 * the launching intent's "KEY" extra.
 */
package com.qq.tools.largeread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import base.BaseActivity;
import databinding.EatBinding;

public final class EatActivity extends BaseActivity {
   private String url;
   private EatBinding binding;
   private static final String EXTRA_KEY = "KEY";
   public static final EatActivity.Companion companion = new Companion();

   public EatActivity() {
      // Stays empty until onCreate reads the extra, and stays empty if there is no intent.
      this.url = "";
   }

   /**
    * Null until onCreate inflates the binding, so loadWebPage works only after that.
    */
   public final EatBinding getBinding() {
      return this.binding;
   }

   @SuppressLint({"SetJavaScriptEnabled"})
   public final void loadWebPage() {
      this.getBinding().webView.getSettings().setJavaScriptEnabled(true);
      this.getBinding().webView.loadUrl(this.url);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = EatBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.getBinding().getRoot());
      if (this.getIntent() != null) {
         this.url = String.valueOf(this.getIntent().getStringExtra(EXTRA_KEY));
      }

      this.loadWebPage();
   }

   /**
    * Has no members and cannot be built from outside; its only instance is the static companion
    * field.
    */
   public static final class Companion {
      private Companion() {
      }
   }
}
