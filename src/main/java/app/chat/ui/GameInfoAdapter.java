/*
 * Shows a list of game entries as tiles, each with an icon loaded from the entry's URL and its
 * name, and passes a tap on a tile to an optional listener. RecyclerView calls onCreateViewHolder
 * and onBindViewHolder, which hand off to createGameHolder and bindGame. Before running their own
 * bodies, getItemCount, bindGame, createGameHolder and onItemClick ask PatchDispatcher first, and
 * when it reports the call as supported they return its result instead. The list passed to the
 * constructor is held as given and stays shared with the caller.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.im.LayoutResIds;
import app.im.ViewIds;

import com.bx.im.repository.model.GameInfoBean;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameInfoAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports zero, so bindGame is never asked for a position.
     */
    public List<GameInfoBean> games;
    public LayoutInflater inflater;
    /**
     * Read only when a tile is tapped, in onItemClick, so setting it after binding still reaches
     * tiles that are already bound.
     */
    public OnGameSelectedListener clickListener;

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public YppImageView iconView;
        public TextView nameView;
        public LinearLayout layout;

        public GameViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(109492);
            layout = (LinearLayout)itemView.findViewById(ViewIds.gameItemLayout);
            iconView = (YppImageView)itemView.findViewById(ViewIds.gameIcon);
            nameView = (TextView)itemView.findViewById(ViewIds.gameName);
            AppMethodBeat.o(109492);
        }
    }

    public GameInfoAdapter(Context context, List<GameInfoBean> games) {
        AppMethodBeat.i(109495);
        this.games = games;
        this.inflater = LayoutInflater.from(context);
        AppMethodBeat.o(109495);
    }

    @Override
    public int getItemCount() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 188, 2);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(109500);
        int size = games != null ? games.size() : 0;
        AppMethodBeat.o(109500);
        return size;
    }

    public void bindGame(@NotNull GameViewHolder holder, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, position}, this, false, 188, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(109498);
        // A null entry leaves the recycled holder showing whatever it was last bound to.
        GameInfoBean gameInfoBean = games.get(position);
        if (gameInfoBean != null) {
            holder.iconView.load(gameInfoBean.getIconUrl());
            holder.nameView.setText(gameInfoBean.getGameName());
            // Replaces any listener from an earlier binding of this recycled holder, so a tap
            // reports the entry shown now.
            holder.layout.setOnClickListener(v -> {
                onItemClick(gameInfoBean, v);
            });
        }
        AppMethodBeat.o(109498);
    }

    @NotNull
    public GameViewHolder createGameHolder(@NotNull ViewGroup parent, int viewType) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{parent, viewType}, this, false, 188, 0);
        if (result.isSupported) {
            return (GameViewHolder) result.result;
        }
        AppMethodBeat.i(109497);
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is still passed so the layout params resolve against it.
        GameViewHolder viewHolder = new GameViewHolder(inflater.inflate(LayoutResIds.itemGameInfo, parent, false));
        AppMethodBeat.o(109497);
        return viewHolder;
    }

    private void onItemClick(GameInfoBean gameInfoBean, View v) {
        if (PatchDispatcher.dispatch(new Object[]{gameInfoBean, v}, this, false, 188, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(109505);
        // With no listener set, a tap does nothing.
        if (clickListener != null) {
            clickListener.onGameSelected(gameInfoBean);
        }
        AppMethodBeat.o(109505);
    }

    public void setClickListener(OnGameSelectedListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(109501);
        // The cast holds because onCreateViewHolder builds each holder through createGameHolder,
        // which returns a GameViewHolder.
        bindGame((GameViewHolder) holder, position);
        AppMethodBeat.o(109501);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(109503);
        GameViewHolder viewHolder = createGameHolder(parent, viewType);
        AppMethodBeat.o(109503);
        return viewHolder;
    }
}
