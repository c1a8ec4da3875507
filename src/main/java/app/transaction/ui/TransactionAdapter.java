/*
 * Shows a list of transactions in a RecyclerView, one inflated transaction-item row per entry.
 * onCreateViewHolder inflates a row, and the holder looks up its eight text views once.
 * onBindViewHolder then writes the Transaction at a position into those views, and getItemCount
 * reports the list size, treating a null list as empty. The public transactions field is read on
 * every bind and count, so a replaced or changed list shows only once rows are rebound.
 */
package app.transaction.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelin.reseller.R;

import java.util.List;

import app.model.Transaction;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    public List<Transaction> transactions;

    public TransactionAdapter(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactionitem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…ctionitem, parent, false)");
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItemCount returns 0 for a null list, so a bind is only requested with a non-null list
        // and a position below its size.
        List<Transaction> list = this.transactions;
        Intrinsics.checkNotNull(list);
        Transaction transaction = list.get(position);
        holder.serviceName.setText(transaction.getModule());
        holder.description.setText(transaction.getMessage());
        holder.transactionType.setText(transaction.getType());
        // The amount gets a leading space and the taka sign. It and the other values are
        // concatenated as their getters return them, with no rounding or grouping here.
        holder.amount.setText(" ৳" + transaction.getAmount());
        holder.cost.setText("Cost: " + transaction.getCost());
        holder.date.setText(transaction.getDate());
        // Both balance lines put a Bengali text label in front of the values from getPre_balance
        // and getPost_balance.
        holder.preBalance.setText("পূর্বের বেলেন্স " + transaction.getPre_balance());
        holder.postBalance.setText("বর্তমান বেলেন্স: " + transaction.getPost_balance());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield 0; otherwise the current list's size is
        // returned.
        List<Transaction> list = this.transactions;
        if (list == null) {
            return 0;
        }
        Intrinsics.checkNotNull(list);
        if (list.size() == 0) {
            return 0;
        }
        List<Transaction> items = this.transactions;
        Intrinsics.checkNotNull(items);
        return items.size();
    }

    /**
     * Inner holder that caches a row's text views so binding does not repeat findViewById. Each
     * lookup is null-checked and cast, so a layout missing an id, or using a non-TextView for one,
     * fails here when the row is created.
     */
    public final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView amount;
        public TextView cost;
        public TextView date;
        public TextView description;
        public TextView postBalance;
        public TextView preBalance;
        public TextView serviceName;
        public TextView transactionType;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            View serviceNameView = itemView.findViewById(R.id.servicenametext);
            Intrinsics.checkNotNullExpressionValue(serviceNameView, "itemView.findViewById(R.id.servicenametext)");
            this.serviceName = (TextView) serviceNameView;
            View amountView = itemView.findViewById(R.id.amounttext);
            Intrinsics.checkNotNullExpressionValue(amountView, "itemView.findViewById(R.id.amounttext)");
            this.amount = (TextView) amountView;
            View costView = itemView.findViewById(R.id.transcost);
            Intrinsics.checkNotNullExpressionValue(costView, "itemView.findViewById(R.id.transcost)");
            this.cost = (TextView) costView;
            View descriptionView = itemView.findViewById(R.id.description);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.findViewById(R.id.description)");
            this.description = (TextView) descriptionView;
            View preBalanceView = itemView.findViewById(R.id.prebalance);
            Intrinsics.checkNotNullExpressionValue(preBalanceView, "itemView.findViewById(R.id.prebalance)");
            this.preBalance = (TextView) preBalanceView;
            // Several field names differ from their ids: postBalance uses lastamount, cost uses
            // transcost and amount uses amounttext. Check both sides when editing the layout.
            View postBalanceView = itemView.findViewById(R.id.lastamount);
            Intrinsics.checkNotNullExpressionValue(postBalanceView, "itemView.findViewById(R.id.lastamount)");
            this.postBalance = (TextView) postBalanceView;
            View transactionTypeView = itemView.findViewById(R.id.transactiontype);
            Intrinsics.checkNotNullExpressionValue(transactionTypeView, "itemView.findViewById(R.id.transactiontype)");
            this.transactionType = (TextView) transactionTypeView;
            View dateView = itemView.findViewById(R.id.dateText);
            Intrinsics.checkNotNullExpressionValue(dateView, "itemView.findViewById(R.id.dateText)");
            this.date = (TextView) dateView;
        }
    }
}
