/*
 * Shows a list of tracks in a RecyclerView, one row per track with its title, like count,
 * formatted duration, user name and artwork. The caller supplies a click listener at construction
 * and the list through setTracks. Each holder forwards row taps and download taps to that listener
 * as adapter positions, which the caller maps back to tracks with getValueAt. The download button
 * is hidden when a holder is created, and nothing here shows it again.
 */
package com.zendenix.tubymp3.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zendenix.tubymp3.data.Track;
import com.zendenix.tubymp3.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SoundCloudAdapter
	extends RecyclerView.Adapter<SoundCloudAdapter.SoundCloudHolder> {

	public interface RecyclerClickListener {
		void onSongClicked(int adapterPosition);
		void onDownloadClicked(int position);
	}

	public static final String TAG = "AppFavoritesAdapter";

	public static class SoundCloudHolder extends RecyclerView.ViewHolder {
		private final LinearLayout mParentLayout;
		private final ImageView mImageView;
		private final TextView mTextView;
		private final TextView mFavoritesCount;
		private final TextView mDuration;
		private final TextView mUser;
		private final FloatingActionButton downloadBtn;

		@SuppressLint("RestrictedApi")
		public SoundCloudHolder(View v,
							   final RecyclerClickListener listener) {
			super(v);
			mParentLayout = v.findViewById(R.id.content_layout_outer);

			mImageView = v.findViewById(R.id.user_profile_image_inner);
			mTextView = v.findViewById(R.id.track_title);
			mFavoritesCount = v.findViewById(R.id.favorites);
			mDuration = v.findViewById(R.id.duration);
			mUser = v.findViewById(R.id.user_name);
			downloadBtn = v.findViewById(R.id.btn_download);
			downloadBtn.setVisibility(View.GONE);
			downloadBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// While the row is being removed or rebound its position is
					// RecyclerView.NO_POSITION (-1), and the tap is ignored.
					if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
						listener.onDownloadClicked(getAdapterPosition());

				}
			});

			mParentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
						listener.onSongClicked(getAdapterPosition());

				}
			});
		}
	}

	private List<Track> songs;
	private RecyclerClickListener listener;

	public SoundCloudAdapter(RecyclerClickListener listener) {
		this.listener = listener;

	}

	/**
	 * Keeps the caller's list by reference and does not notify the RecyclerView, so the caller
	 * must call a notify method for changes to appear. It must also run before the first
	 * getItemCount, which reads songs.size() without a null check.
	 */
	public void setTracks(List<Track> songs) {
		this.songs = songs;
	}

	public Track getValueAt(int position) {
		return songs.get(position);
	}

	// Create new views (invoked by the layout manager)
	@Override
	public SoundCloudAdapter.SoundCloudHolder onCreateViewHolder(
		ViewGroup parent, int viewType) {
		// create a new view
		View v = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.item_sound_cloud, parent, false);
		return new SoundCloudHolder(v, listener);
	}

	@Override
	public int getItemCount() {
		return songs.size();
	}

	private String formatDuration(int duration) {

		// Splits milliseconds into hours, then minutes left after whole hours, then seconds left
		// after whole minutes. For example, 3725000 ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720
		// = 5 s, so "01:02:05"; more than 99 hours simply prints more hour digits.
		return String.format("%02d:%02d:%02d",
			TimeUnit.MILLISECONDS.toHours(duration),
			TimeUnit.MILLISECONDS.toMinutes(duration) -
				TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
			TimeUnit.MILLISECONDS.toSeconds(duration) -
				TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
		);
	}

	@Override
	public void onBindViewHolder(final SoundCloudAdapter.SoundCloudHolder holder, int position) {

		Track currentSong = songs.get(position);

		holder.mTextView.setText(currentSong.getTitle());
		holder.mFavoritesCount.setText(String.valueOf(currentSong.getLikesCount()));
		holder.mDuration.setText(formatDuration(currentSong.getDuration()));
		holder.mUser.setText(currentSong.getUser().getUserName());
		// The else branch resets the image to the launcher icon, so a recycled row does not keep
		// the artwork of the track it showed before.
		if (currentSong.getArtworkURL() != null) {
			Picasso.with(holder.mImageView.getContext()).load(currentSong.getArtworkURL())
				.into(holder.mImageView);
		} else {
			holder.mImageView.setImageResource(R.mipmap.ic_launcher);
		}
	}
}
