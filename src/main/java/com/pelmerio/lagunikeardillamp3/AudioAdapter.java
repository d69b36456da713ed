/*
 * Shows the given track list as rows of titles and reports taps by position. Each row's click
 * listener is set once, when its holder is made, and reads the position only at click time, so a
 * recycled row reports the track it shows now.
 */
package com.pelmerio.lagunikeardillamp3;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmerio.betaplayer.JcAudio;

import java.util.List;

/**
 * One row per track of the list it is given, showing the track's title. A tap on a row tells the
 * listener that row's position.
 */
public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<JcAudio> jcAudioList;
    private OnItemClickListener listener;

    public AudioAdapter(List<JcAudio> jcAudioList) {
        this.jcAudioList = jcAudioList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false);
        // An empty subclass, because RecyclerView.ViewHolder is abstract.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) { };
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition can be NO_POSITION while a data change is waiting for layout,
                // and that value is passed on as it is.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    /**
     * The root of the row layout must be a TextView, since itemView is cast to one here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(jcAudioList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return jcAudioList.size();
    }

    /** Told of the position of the row that was tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
