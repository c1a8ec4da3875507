/*
 * Displays Notice items in a RecyclerView. Each row is built by inflating notice_item and looking
 * up its four child views by ID before wrapping them in a NoticeItemBinding. onBindViewHolder
 * takes the notice at the given position from filteredOperators, logs it as JSON through Gson, and
 * fills title, details and time. It then shows or hides the picture.
 */
package app.rensaria;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belmelin.reseller.R;

import com.google.gson.Gson;


import java.util.ArrayList;
import java.util.List;

import app.model.Notice;

import androidx.viewbinding.ViewBindings;

import com.belmelin.reseller.databinding.NoticeItemBinding;

import org.jetbrains.annotations.NotNull;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

public final class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Notice> operators;
    /**
     * Copy of the constructor's list; rows are bound from this copy.
     */
    public ArrayList<Notice> filteredOperators;
    public Context context;
    /**
     * Log tag for the JSON dump written on each bind.
     */
    public final String tag;
    /**
     * Binding of the most recently created row; each holder keeps its own in noticeItemBinding,
     * which is what binding uses.
     */
    public NoticeItemBinding binding;

    public NoticeAdapter(List<Notice> list, Context context) {
        this.tag = "AllOperators";
        this.filteredOperators = new ArrayList();

        this.operators = list;
        this.context = context;

        this.filteredOperators = new ArrayList<>(this.operators);
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener

    {

        NoticeItemBinding noticeItemBinding;

        public NoticeViewHolder(@NotNull NoticeItemBinding binding) {
            super(binding.root);

            this.noticeItemBinding = binding;

            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_item, parent, false);
        int i = R.id.notice_details;
        // Each required child is looked up by ID. A missing one throws NullPointerException naming
        // the resource, so a layout lacking any of the four views fails when the row is created
        // rather than when it is bound.
        TextView noticeDetails = ViewBindings.findChildViewById(view, R.id.notice_details);
        if (noticeDetails == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.notice_details)));
        }
        i = R.id.notice_image;
        ImageView noticeImage = ViewBindings.findChildViewById(view, R.id.notice_image);
        if (noticeImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.notice_image)));
        }
        i = R.id.notice_time;
        TextView noticeTime = ViewBindings.findChildViewById(view, R.id.notice_time);
        if (noticeTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.notice_time)));
        }
        i = R.id.notice_title;
        NeumorphTextView noticeTitle = ViewBindings.findChildViewById(view, R.id.notice_title);
        if (noticeTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.notice_title)));
        }
        // The layout's root must be a NeumorphCardView, or this cast throws ClassCastException.
        this.binding = new NoticeItemBinding((NeumorphCardView) view, noticeDetails, noticeImage, noticeTime, noticeTitle);
        return new NoticeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;

        Notice notice = filteredOperators.get(position);
        // The whole notice is serialized to JSON on every bind, only to be logged at error level.
        String json = new Gson().toJson(notice, Notice.class);
        Log.e(tag, "bindOperator: " + json);
        viewHolder.noticeItemBinding.noticeDetails.setText(notice.getDetails());
        viewHolder.noticeItemBinding.noticeTitle.setText(notice.getTitle());
        // The time is appended with no separator, so a time of 10:30 shows as Time10:30.
        viewHolder.noticeItemBinding.noticeTime.setText("Time" + notice.getTime());
        // A null image or the marker "/none/" means the notice has no picture, and the image view
        // is removed from layout; a reused row shows it again for a notice with a picture.
        if (notice.getImage() == null || notice.getImage().equals("/none/")) {
            viewHolder.noticeItemBinding.noticeImage.setVisibility(View.GONE);
        } else {
            viewHolder.noticeItemBinding.noticeImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(notice.getImage()).centerCrop().into(viewHolder.noticeItemBinding.noticeImage);
        }


    }

    @Override
    public int getItemCount() {

        // Row count comes from operators while binding reads filteredOperators, so both lists must
        // hold the same number of items. A null or empty operators gives 0.
        return (operators == null || operators.isEmpty()) ? 0 : operators.size();
    }


}
