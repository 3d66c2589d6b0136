// Stand-in for the VPN SDK (not served by any registry). It drives no device tunnel and calls no
// backend: the server list is read from servers.txt beside this class, a session only moves the
// state on the main looper, and the byte counts are the ones that onTraffic hands in.
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.callbacks.TrafficListener;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.exceptions.VPNException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HydraSdk {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();
    private static Context context;
    private static ClientInfo clientInfo;
    private static NotificationConfig notificationConfig;
    private static HydraSDKConfig config;
    private static int logLevel;
    private static VPNState state = VPNState.IDLE;
    /** The server row (code, servers, address) of the current session, or null. */
    private static String[] session;
    private static long bytesTx;
    private static long bytesRx;

    /** Initialises the SDK: a new start has no session and no listeners. */
    public static void init(Context appContext, ClientInfo info, NotificationConfig notification, HydraSDKConfig sdkConfig) {
        context = appContext;
        clientInfo = info;
        notificationConfig = notification;
        config = sdkConfig;
        state = VPNState.IDLE;
        session = null;
        trafficListeners.clear();
    }

    /** Sets the log level. */
    public static void setLoggingLevel(int level) {
        logLevel = level;
    }

    /** Answers the countries of the server list, in its order. */
    public static void countries(Callback<List<Country>> callback) {
        List<Country> countries = new ArrayList<>();
        for (String[] row : servers()) {
            countries.add(new Country(row[0], Integer.parseInt(row[1])));
        }
        callback.success(countries);
    }

    /** Answers the current state. */
    public static void getVpnState(Callback<VPNState> callback) {
        callback.success(state);
    }

    /**
     * Connects to a country of the server list, or with none to the first one that has servers:
     * the state moves through the connecting states to CONNECTED on the main looper.
     */
    public static void startVPN(String country, CompletableCallback completable) {
        String[] server = null;
        for (String[] row : servers()) {
            if (country == null ? Integer.parseInt(row[1]) > 0 : row[0].equalsIgnoreCase(country)) {
                server = row;
                break;
            }
        }
        if (server == null) {
            completable.error(new VPNException(VPNException.NO_SUCH_COUNTRY, "No servers for " + country));
            return;
        }
        final String[] chosen = server;
        for (VPNState step : new VPNState[]{VPNState.CONNECTING_PERMISSIONS, VPNState.CONNECTING_CREDENTIALS, VPNState.CONNECTING_VPN}) {
            main.post(() -> state = step);
        }
        main.post(() -> {
            session = chosen;
            bytesTx = 0;
            bytesRx = 0;
            state = VPNState.CONNECTED;
            completable.complete();
        });
    }

    /** Stops the session for the given reason. */
    public static void stopVPN(String reason, CompletableCallback completable) {
        main.post(() -> {
            session = null;
            state = VPNState.IDLE;
            completable.complete();
        });
    }

    /** Answers the traffic of the session; no limit is set. */
    public static void remainingTraffic(Callback<RemainingTraffic> callback) {
        callback.success(new RemainingTraffic(bytesTx + bytesRx, 0));
    }

    /** Answers the address of the connected session's server. */
    public static void getServerIp(Callback<String> callback) {
        if (state == VPNState.CONNECTED) {
            callback.success(session[2]);
        } else {
            callback.failure(new HydraException("Not connected"));
        }
    }

    public static void addTrafficListener(TrafficListener listener) {
        if (!trafficListeners.contains(listener)) {
            trafficListeners.add(listener);
        }
    }

    public static void removeTrafficListener(TrafficListener listener) {
        trafficListeners.remove(listener);
    }

    /**
     * The device tunnel's report of the bytes sent and received since its last one. This stand-in
     * has no tunnel: whoever plays the device calls it. Reports outside a session are dropped.
     */
    public static void onTraffic(long sent, long received) {
        if (state != VPNState.CONNECTED) {
            return;
        }
        bytesTx += sent;
        bytesRx += received;
        for (TrafficListener listener : trafficListeners) {
            listener.onTrafficUpdate(sent, received);
        }
    }

    /** The rows of servers.txt: country code, number of servers, server address. */
    private static List<String[]> servers() {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                HydraSdk.class.getResourceAsStream("servers.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.trim().split("\\s+"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
