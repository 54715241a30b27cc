/*
 * Handles the server's reply to a custom image upload for CustomProgramFragment. A success with
 * status 0 posts the returned image UID to the app handler. Status 1202, a transport failure, an
 * unsuccessful response, a null body or any other status hides the upload progress.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.api.API;
import com.google.android.gms.internal.play_billing.q0_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ImageUploadCallback implements Callback<API.Envelope<String>> {

	public final CustomProgramFragment fragment;

	public ImageUploadCallback(CustomProgramFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
	public final void onFailure(Call<API.Envelope<String>> call, Throwable t) {
        // A transport failure is reported with the upload-failed string and hides the fragment's
        // upload progress.
        q0_2.f(R.string.customProgramImageUploadFailed);
		fragment.hideImageUploadProgress();
	}

    @Override
	public final void onResponse(Call<API.Envelope<String>> call, Response<API.Envelope<String>> response) {
		boolean failed = false;
		if (response.isSuccessful() && response.body() != null) {
			if (response.body().status == 0) { // Everything OK
				final String uid = response.body().data;
				// On success the progress is not hidden here; the UID is handed to a posted
				// ClickListener instead.
				App.instance.getHandler().post(new ClickListener(this, uid, 0));
			}
			else if (response.body().status == 1202) { // Image too small
				// Image too small is logged and hides the progress without the generic failure
				// message.
				q0_2.i("Image dimensions too small");
				fragment.hideImageUploadProgress();
			}
			else {
				failed = true;
			}
		}
		else {
			failed = true;
		}

		// Unsuccessful responses, a null body and unknown statuses all end here.
		if (failed) {
            q0_2.f(R.string.customProgramImageUploadFailed);
			fragment.hideImageUploadProgress();
		}
	}
}
