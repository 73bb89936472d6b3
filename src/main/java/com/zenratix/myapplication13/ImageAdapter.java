/*
 * Binds a grid of drawable thumbnails from two parallel arrays, showing images[i] in the cell and
 * pos[i] + 1 as its caption, so a pos entry of 0 reads "1". Taps are passed as the adapter
 * position to the constructing context. That context must implement onItemClickListener, or the
 * constructor's cast throws ClassCastException.
 */
package com.zenratix.myapplication13;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    onItemClickListener onItemClickListener;

    private int images[], pos[];
    int myposition;

    public ImageAdapter(Context context, int[] images, int[] pos) {
        this.images = images;
        this.pos = pos;
        onItemClickListener = (onItemClickListener) context;

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned holder view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid, parent, false);

        return new ImageViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        holder.Album.setImageResource(images[position]);
        myposition = pos[position] + 1;
        holder.AlbumTitle.setText(""+ myposition);

        holder.Album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from images alone, so pos must be at least as long, or binding throws
        // ArrayIndexOutOfBoundsException.
        return images.length;
    }

    interface onItemClickListener {
        void onClick(int position);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView Album;
        TextView AlbumTitle;

        public ImageViewHolder(View itemView) {
            super(itemView);
            Album = itemView.findViewById(R.id.album);
            AlbumTitle = itemView.findViewById(R.id.album_title);
        }
    }
}
