// Stand-in for the UrsAI2MQTT extension (an MQTT client component), written from its callers: it hands
// the protocol on to Eclipse Paho. The broker is a setting: system property mqtt.broker / environment
// MQTT_BROKER (default 127.0.0.1) and mqtt.port / MQTT_PORT (default 1883). Events are raised on the
// screen's main thread. Connection states: 0 Disconnected, 1 Connecting, 2 Connected, 3 Disconnecting,
// 4 ConnectionAborted.
package de.ullisroboterseite.UrsAI2MQTT;

import android.os.Handler;
import android.os.Looper;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;
import gnu.math.IntNum;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class UrsAI2MQTT extends AndroidNonvisibleComponent implements MqttCallback {
  private static final String[] STATES = {"Disconnected", "Connecting", "Connected", "Disconnecting", "ConnectionAborted"};
  private final Handler main = new Handler(Looper.getMainLooper());
  private final String broker = setting("mqtt.broker", "MQTT_BROKER", "127.0.0.1");
  private final int port = Integer.parseInt(setting("mqtt.port", "MQTT_PORT", "1883"));
  private MqttClient client;

  public UrsAI2MQTT(ComponentContainer container) {
    super(container);
    form.registerForOnDestroy(this::Disconnect);
  }

  private static String setting(String property, String variable, String fallback) {
    String value = System.getProperty(property, System.getenv(variable));
    return value == null || value.isEmpty() ? fallback : value;
  }

  public boolean IsConnected() { return client != null && client.isConnected(); }

  public void Connect() {
    state(1);
    try {
      client = new MqttClient("tcp://" + broker + ":" + port, "VariSmart-" + UUID.randomUUID(), new MemoryPersistence());
      client.setCallback(this);
      MqttConnectOptions options = new MqttConnectOptions();
      options.setCleanSession(true);
      client.connect(options);
      state(2);
    } catch (MqttException e) {
      client = null;
      state(4);
    }
  }

  public void Disconnect() {
    if (IsConnected()) {
      state(3);
      try {
        client.disconnect();
        client.close();
      } catch (MqttException e) {
        // The connection is gone either way.
      }
      state(0);
    }
  }

  public void Subscribe(String topic, int qos) throws MqttException {
    if (IsConnected()) {
      client.subscribe(topic, qos);
    }
  }

  public void Publish(String topic, String message) throws MqttException {
    if (IsConnected()) {
      client.publish(topic, message.getBytes(StandardCharsets.UTF_8), 0, false);
    }
  }

  private void state(int state) {
    main.post(() -> EventDispatcher.dispatchEvent(this, "ConnectionStateChanged", IntNum.make(state), STATES[state]));
  }

  @Override
  public void connectionLost(Throwable cause) { state(4); }

  @Override
  public void messageArrived(String topic, MqttMessage message) {
    YailList payload = new YailList();
    for (byte b : message.getPayload()) {
      payload.add(IntNum.make(b & 255));
    }
    String text = new String(message.getPayload(), StandardCharsets.UTF_8);
    main.post(() -> {
      if (!form.isDestroyed()) {
        EventDispatcher.dispatchEvent(this, "PublishedReceived", topic, payload, text,
            message.isRetained() ? Boolean.TRUE : Boolean.FALSE, message.isDuplicate() ? Boolean.TRUE : Boolean.FALSE);
      }
    });
  }

  @Override
  public void deliveryComplete(IMqttDeliveryToken token) {}
}
