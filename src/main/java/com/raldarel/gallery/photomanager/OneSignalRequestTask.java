/*
 * Runnable that sends body to url through OneSignalRestClient.makeRequest, using PUT when state is
 * 0 and POST for any other state. Both branches pass the same handler and the same 120000
 * argument.
 */
package com.raldarel.gallery.photomanager;

import org.json.JSONObject;

public final class OneSignalRequestTask implements Runnable
{
	public final String url;
	public final JSONObject body;
	public final com.onesignal.OneSignalRestClient handler;
	public final int state;

	public OneSignalRequestTask(String url, JSONObject body, com.onesignal.OneSignalRestClient handler, int state) {
		this.state = state;
		this.url = url;
		this.body = body;
		this.handler = handler;
	}

	@Override
	public final void run() {
		switch (this.state) {
			case 0:
			{
				com.onesignal.OneSignalRestClient.makeRequest(this.url, "PUT", this.body, this.handler, 120000, null);
				break;
				
			}

			default:
			{
				com.onesignal.OneSignalRestClient.makeRequest(this.url, "POST", this.body, this.handler, 120000, null);  
				break;

			}
		}
	}
}
