/*
 * Mutable holder for one request. The constructor creates five empty lists and sets requestId to
 * an empty string, and callback and session stay null until something assigns them.
 */
package app.state;

import callbacks.RequestCallback;

import sessions.Session;

import java.util.ArrayList;

public final class RequestState {
    public final ArrayList cancelled;
    public final ArrayList completed;
    public RequestCallback callback;
    public final ArrayList failed;
    public final ArrayList pending;
    public final ArrayList queued;
    public String requestId;
    public Session session;

    public RequestState() {
        requestId = "";
        pending = new ArrayList();
        completed = new ArrayList();
        failed = new ArrayList();
        queued = new ArrayList();
        cancelled = new ArrayList();
    }
}
