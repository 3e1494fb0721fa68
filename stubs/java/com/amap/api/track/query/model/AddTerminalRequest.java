// Stand-in for AMap track: creates a terminal of a name in a service.
package com.amap.api.track.query.model;

public class AddTerminalRequest {
    private final String terminal;
    private final long sid;

    public AddTerminalRequest(String terminal, long sid) {
        this.terminal = terminal;
        this.sid = sid;
    }

    public String getTerminal() {
        return terminal;
    }

    public long getSid() {
        return sid;
    }
}
