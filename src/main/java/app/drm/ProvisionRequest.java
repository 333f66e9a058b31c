/*
 * Provisioning HTTP task that takes its URL from the wrapped DrmRequest. Before sending, it turns
 * the request's bytes into a JSON body with one fixed header. The ResponseCallback passed to the
 * constructor goes to HttpRequestTask along with the request.
 */
package app.drm;

import drmrequest.DrmRequest;

import com.netflix.mediaclient.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProvisionRequest extends HttpRequestTask {
	static String headerValue;
	static String jsonKey;
	static String tag;
	static String constructedMessage;
	static String errorMessage;
	static String headerName;

	public ProvisionRequest(DrmRequest request, ResponseCallback responseCallback) {
		super(request, responseCallback);
		Log.debug(tag, constructedMessage);
	}

	public static void initStrings2(boolean repeat) {
		if (repeat) {
			initStrings2(false);
		}

		jsonKey = WidevineDeviceProps.decodeString("");
		headerName = WidevineDeviceProps.decodeString("");
		tag = WidevineDeviceProps.decodeString("");
		errorMessage = WidevineDeviceProps.decodeString("");
		headerValue = WidevineDeviceProps.decodeString("");
		constructedMessage = WidevineDeviceProps.decodeString("");
	}

	@Override
	public final String getUrl() {
		return request.getUrl();
	}

	@Override
	public final void configureRequest(HttpPost request) {
		request.setHeader(headerName, headerValue);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(jsonKey, new String(this.request.getData()));
			request.setEntity(new StringEntity(jsonObject.toString()));
		} catch (JSONException | UnsupportedEncodingException e) {
			Object[] args = {e};
			Log.errorf(tag, errorMessage, args);
		}
	}

	static {
		initStrings2(false);
	}
}
