/*
 * Holds the three views of a folder row, a thumbnail and two text views, which ButterKnife.bind
 * fills from the given row view by their R2 ids when the holder is built.
 */
package com.bx.album.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bx.album.R2;
import com.bx.soraka.trace.core.AppMethodBeat;

public class FolderAdapter$ViewHolder {
  @BindView(R2.id.iv_potrait)
    public ImageView ivPotrait;
  @BindView(R2.id.tv_bucket_name)
    public TextView tvBucketName;
  @BindView(R2.id.tv_bucket_count)
    public TextView tvBucketCount;

    public FolderAdapter$ViewHolder(View view) {
        AppMethodBeat.i(138347);
      ButterKnife.bind(this, view);
        AppMethodBeat.o(138347);
    }
}
