/*
 * Gives empty bodies for the four result methods of RestApiModel.ResponseCallback, so subclasses
 * override only the results they handle.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord;

import org.json.JSONObject;

public class RestApiCallback implements RestApiModel.ResponseCallback {
    @Override public void onSecondaryResult(JSONObject result) {}

    @Override public void onPrimaryResult(JSONObject result) {}
    
    @Override public void onSuccessFlagResult(JSONObject result) {}

    @Override public void onStatusResult(JSONObject statusInfo) {}
}
