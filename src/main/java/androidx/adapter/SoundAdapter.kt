package androidx.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.R
import androidx.core.SoundModel
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid cells for a list of sounds: each cell shows the sound's artwork and title, and a tap is
 * passed on with the cell's position.
 */
class SoundAdapter(private var list: List<SoundModel>) : RecyclerView.Adapter<SoundAdapter.ViewHolder>() {
    /**
     * Receives the adapter, the tapped cell and its position. With no listener set, taps do
     * nothing.
     */
    private var onItemClickListener: ((adapter: SoundAdapter, view: View, position: Int) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgArtwork: ImageView = view.findViewById(R.id.imgArtwork)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    }

    fun setOnItemClickListener(listener: (adapter: SoundAdapter, view: View, position: Int) -> Unit) {
        onItemClickListener = listener
    }

    // The whole list is replaced, so every cell is redrawn.
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<SoundModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the cell itself. The parent is
        // passed so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("DiscouragedApi")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sound = list[position]
        val context = holder.itemView.context
        // The artwork is a drawable name; a name with no drawable shows the placeholder.
        val artwork = context.resources.getIdentifier(sound.artwork, "drawable", context.packageName)
        holder.imgArtwork.setImageResource(if (artwork != 0) artwork else R.drawable.sound_placeholder)
        holder.tvTitle.text = sound.title
        // Every bind sets a new listener, replacing the one left from the item this recycled cell
        // showed before.
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so it stays right after items move. It is
            // NO_POSITION (-1) once the cell's item is gone from the adapter.
            onItemClickListener?.invoke(this, it, holder.bindingAdapterPosition)
        }
    }
}
