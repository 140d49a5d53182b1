/*
 * Gives typed access to the close image, the download text and the web view of the ad landing page
 * layout. Each inflate overload inflates the layout and hands its root to bind.
 */
package sdk.ad.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennoro.ad.R;

/**
 * Typed references to the views of the ad landing page layout (yyhl_new_web_view), whose root is a
 * LinearLayout.
 */
public final class YyhlNewWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView yyClose;

  @NonNull
  public final TextView yyDownloadBtn;

  @NonNull
  public final WebView yyWebView;

  private YyhlNewWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView yyClose,
      @NonNull TextView yyDownloadBtn, @NonNull WebView yyWebView) {
    this.rootView = rootView;
    this.yyClose = yyClose;
    this.yyDownloadBtn = yyDownloadBtn;
    this.yyWebView = yyWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YyhlNewWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YyhlNewWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params. With
    // attachToParent true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.yyhl_new_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YyhlNewWebViewBinding bind(@NonNull View rootView) {
    // bind checks none of the lookups, so an id absent from the given view leaves that field null
    // instead of throwing. The root is cast to LinearLayout, and any other root type throws
    // ClassCastException.
    return new YyhlNewWebViewBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.yy_close),
        rootView.findViewById(R.id.yy_download_btn),
        rootView.findViewById(R.id.yy_web_view));
  }
}
