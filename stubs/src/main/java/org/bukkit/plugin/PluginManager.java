// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    record Handler(Listener listener, Method method, EventHandler info) {
    }

    final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            if (info != null) {
                handlers.add(new Handler(listener, method, info));
            }
        }
        // All listeners share one list, which is re-sorted after each registration; Bukkit orders
        // six priorities, from LOWEST to MONITOR.
        handlers.sort(Comparator.comparing(h -> h.info().priority()));
    }

    /** Passes the event to every handler whose parameter accepts it; a failing handler is reported. */
    public void callEvent(Event event) {
        for (Handler h : handlers) {
            if (h.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    h.method().invoke(h.listener(), event);
                } catch (ReflectiveOperationException e) {
                    System.out.println("Could not pass event to " + h.method().getName() + ": " + e.getCause());
                }
            }
        }
    }
}
