/*
 * Shows Operator items in a RecyclerView using OperatorItemBinding rows with a Glide-loaded logo
 * and a name, logging each operator's code as it is bound. A tap calls the OperatorClickListener
 * with the operator at that row, the tapped view and the previously tapped view. All holders share
 * that previous view through rootView.
 */
package app.rensaria;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.model.Operator;

import com.belmelin.reseller.databinding.OperatorItemBinding;

import kotlin.jvm.internal.Intrinsics;

import listeners.OperatorClickListener;

import org.jetbrains.annotations.NotNull;

public final class OperatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Operator> operators;
    /**
     * Copy of operators made in the constructor; rows and clicks both index it.
     */
    public ArrayList<Operator> filteredOperators;

    public Context context;
    public OperatorClickListener listener;
    public OperatorItemBinding binding;

    /**
     * Row view from the latest tap; null before any tap.
     */
    public View rootView;
    public final String tag = "AllOperators";

    public OperatorAdapter(List<Operator> allOperatorList, Context context, OperatorClickListener listener) {
        Intrinsics.checkNotNullParameter(allOperatorList, "allOperators");

        this.filteredOperators = new ArrayList();

        this.operators = allOperatorList;
        this.context = context;
        this.listener = listener;

        this.filteredOperators = new ArrayList<>(operators);
    }


    public class OperatorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OperatorItemBinding binding;

        public OperatorViewHolder(@NotNull OperatorItemBinding binding) {
            super(binding.root);
            this.binding = binding;

            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The first tap passes the same view as current and previous. Later taps pass the
            // prior row's view, so tapping row 0 then row 3 gives row 3's view and row 0's.
            if (rootView == null) {
                rootView = v;
            }
            listener.onOperatorClick(filteredOperators.get(getAdapterPosition()), v, rootView);
            rootView = v;
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        binding = OperatorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);


        return new OperatorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        OperatorViewHolder viewHolder = (OperatorViewHolder) holder;
        Operator operator = filteredOperators.get(position);
        Log.e(tag, "bindOperator: Putting" + operator.getCode() + " With holder");

        Glide.with(context).load(operator.getLogo()).into(viewHolder.binding.logo);
        viewHolder.binding.name.setText(operator.getName());


    }

    @Override
    public int getItemCount() {

        // Count is taken from operators though rows are read from filteredOperators, so both must
        // be the same length. Null or empty gives 0.
        return (operators == null || operators.isEmpty()) ? 0 : operators.size();
    }


}
