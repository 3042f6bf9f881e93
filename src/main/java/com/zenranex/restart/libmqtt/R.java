package com.zenranex.restart.libmqtt;

public final class R {
    private R() {
    }
}
