/*
 * Holds the LiveData for the recharge screen and passes recharge requests to
 * RensaRiaJobs.flexiLoad, handing it this view model. statusData and statusLiveData are the same
 * object, so a value set through either is seen through both.
 */
package app.rensaria;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.model.Operator;
import app.model.RensaRiaRequest;
import app.model.ViewModelResponse;

import support.LoginRepository;

import kotlin.jvm.internal.Intrinsics;

import rensaria.RensaRiaJobs;

public final class RensaRiaViewModel extends ViewModel {
    public MutableLiveData<List<Operator>> operatorsLiveData;
    public MutableLiveData<ViewModelResponse> statusLiveData;
    /** statusLiveData under the name AnalyticsListenerAdapter reads. */
    public MutableLiveData<ViewModelResponse> statusData;
    public final String tag = "RensaRiaViewModel";

    public RensaRiaViewModel(LoginRepository loginRepository) {
        Intrinsics.checkNotNullParameter(loginRepository, "repository");
        this.operatorsLiveData = new MutableLiveData<>();
        this.statusLiveData = new MutableLiveData<>();
        this.statusData = this.statusLiveData;
    }

    /** Recharges number with the amount offer offerID. */
    public final void makeflexiLoadRequest(String number, String offerID) {
        // Offer recharges pass null for amount, type and operator code, and set only the offer ID.
        RensaRiaJobs.flexiLoad(this, number, null, null, null, offerID);
    }

    /** Recharges the number and amount the user typed, as prepaid (type 1) or postpaid (0). */
    public final void makeRensaRiaRequest(RensaRiaRequest request) {
        // Typed recharges pass null as the offer ID, the reverse of makeflexiLoadRequest.
        RensaRiaJobs.flexiLoad(this, request.getNumber(), request.getAmount(), request.getType(),
                request.getOperator().getCode(), null);
    }
}
