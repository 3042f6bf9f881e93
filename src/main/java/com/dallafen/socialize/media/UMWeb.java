/*
 * Wraps a link URL for sharing; the title, description and thumbnail setters accept values but
 * keep none.
 */
package com.dallafen.socialize.media;

public class UMWeb {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public void setDescription(String s) {
    }

    public void setThumb(UMImage umImage) {
    }

    public void setTitle(String name) {
    }
}
