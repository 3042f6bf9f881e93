package com.dallafen.analysis;

public final class R {
    private R() {
    }
}
