/*
 * Checks a license code off the main thread, reusing the stored response when it is still current
 * and asking the license server otherwise. Back on the main thread, it passes the result's status
 * and message to Kozuza and then calls Kozuza.process. The context is held weakly so the task does
 * not keep it alive; if it has been collected, nothing is checked or reported.
 */
package com.galviria.kozuza;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

final class ValidateTask extends AsyncTask<Void, Void, ValidationResponse> {

    private WeakReference<Context> contextRef;

    private String code;
    private String product;
    private String packageName;

    ValidateTask(Context context, String code, String product, String packageName) {
        this.contextRef = new WeakReference<Context>(context);
        this.code = code;
        this.product = product;
        this.packageName = packageName;
    }

    @Override
    protected ValidationResponse doInBackground(Void... params) {
        return validate(params);
    }

    @Override
    protected void onPostExecute(ValidationResponse response) {
        handleResult(response);
    }

    /**
     * Returns null when the context is gone, when a server call is needed but the device is
     * offline, or when the server returns nothing.
     */
    protected ValidationResponse validate(Void... params) {
        ValidationResponse response = null;
        Context context = contextRef.get();
        if (context != null) {
            boolean online = LicenseClient.isOnline(context);
            LicenseStore store = new LicenseStore(context);
            // Asks the server only if the stored license is expired or banned, or is not for this
            // code and product; otherwise the stored response is reused. When offline, that branch
            // yields null.
            if (store.isExpired() || store.isBanned() || !store.matches(code, product)) {
                if (online) {
                    response = LicenseClient.validate(code, product, packageName);
                    // Only a valid response is stored; an invalid one is still returned and
                    // reported, but it does not replace the stored license.
                    if (response != null && response.isValid()) {
                        store.store(response, code, product);
                    }
                }
            } else {
                response = store.getStoredResponse();
            }
        }
        return response;
    }

    protected void handleResult(ValidationResponse response) {
        // A cancelled task, a collected context or a null response leads to no logging and no
        // status change.
        if (!isCancelled()) {
            Context context = contextRef.get();
            if (context != null && response != null) {
                Logger.log("status = " + response.getStatus());
                Logger.log("message = " + response.getMessage());
                Logger.log("ttl = " + response.getTtl());
                Kozuza.setStatus(response.getStatus(), response.getMessage());
                Kozuza.process(context);
            }
        }
    }

}
