package app.device.util;

import java.util.Map;

public final class ListenerDispatcher implements c7.b_2{

    @Override
    public final void a(int i) {
        if(NetworkUtils.listeners == null || NetworkUtils.listeners.isEmpty())
            return;

        for (Map.Entry entry : NetworkUtils.listeners.entrySet()) {
            if(entry != null && entry.getValue() != null){
                ((c7.b_2) entry.getValue()).a(i);
            }
        }
    }
}
