package com.tallatra.skycastle.ui.widget.webview;

/**
 * The Hilt component implements this to fill WebFragment's injected fields.
 */
public interface WebFragment_GeneratedInjector {
  /**
   * Injects the dependencies of {@code fragment}.
   */
  void injectWebFragment(WebFragment fragment);
}
