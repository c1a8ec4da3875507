package app.rensaria;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s_2;

import java.util.List;

import app.model.Operator;
import app.model.ViewModelResponse;

import support.LoginRepository;

import q2.b_2;

/**
 * Holds the operator list and request status for the recharge screen; each instance starts with
 * empty holders.
 */
public final class RensaRiaViewModel extends ViewModel {
    public s_2<List<Operator>> operatorsLiveData;
    public s_2<ViewModelResponse> statusLiveData;
    public final String tag = "RensaRiaViewModel";

    public RensaRiaViewModel(LoginRepository loginRepository) {
        b_2.k(loginRepository, "repository");
        this.operatorsLiveData = new s_2<>();
        this.statusLiveData = new s_2<>();
    }
}
