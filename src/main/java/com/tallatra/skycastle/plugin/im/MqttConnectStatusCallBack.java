/*
 * Receives MQTT connect results (success or failure, with the Paho token) and later connection
 * loss.
 */
package com.tallatra.skycastle.plugin.im;

import org.eclipse.paho.client.mqttv3.IMqttToken;

public interface MqttConnectStatusCallBack {

	void onSuccess(IMqttToken asyncActionToken);

	void onFailure(IMqttToken asyncActionToken, Throwable exception);

	void connectionLost(Throwable cause);
}
