/*
 * Builds a FragmentModBinding by inflating the fragment_mod layout and finding each required child
 * view by id. The lookups run in a fixed order inside one labelled block. The first lookup that
 * returns null leaves the block early, and the id recorded just before that lookup becomes the
 * resource name in the thrown error. The binding is returned only when every lookup succeeds, so
 * the throw after the block runs only when a view is missing.
 */
package app.mod.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import de.hdodenhof.circleimageview.CircleImageView
import gyshile.mutant.creatures.R
import org.dortetec.audaters.databinding.FragmentModBinding

internal object FragmentModBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentModBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean,
  ): FragmentModBinding {
    // Inflating with attachToRoot false and adding the view afterwards leaves attachment to p3
    // alone. When p3 is true, p2 must be non-null or the !! throws.
    val root = p1.inflate(R.layout.fragment_mod, p2, false)
    if (p3) {
      p2!!.addView(root)
    }
    // Holds the id of the view being looked up, reported if it is missing
    var id = R.id.favoriteApps
    // Each id assignment comes before its lookup, so after an early return id names the missing
    // view. For example, if favoriteApps is found but favoriteAppsRecycler is not, the error
    // reports favoriteAppsRecycler.
    run lookup@{
      val favoriteApps = ViewBindings.findChildViewById<TextView>(root, R.id.favoriteApps) ?: return@lookup
      id = R.id.favoriteAppsRecycler
      val favoriteAppsRecycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.favoriteAppsRecycler) ?: return@lookup
      id = R.id.guidelineMod
      // The guideline, layoutModContain and scrollViewMod are only checked for presence, and their
      // views are not passed to the binding.
      ViewBindings.findChildViewById<Guideline>(root, R.id.guidelineMod) ?: return@lookup
      id = R.id.htmlTextViewDescription
      val htmlTextViewDescription = ViewBindings.findChildViewById<TextView>(root, R.id.htmlTextViewDescription) ?: return@lookup
      id = R.id.imageViewCancel
      val imageViewCancel = ViewBindings.findChildViewById<ImageView>(root, R.id.imageViewCancel) ?: return@lookup
      id = R.id.imageViewModPicture
      val imageViewModPicture = ViewBindings.findChildViewById<CircleImageView>(root, R.id.imageViewModPicture) ?: return@lookup
      id = R.id.layoutHead
      val layoutHead = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.layoutHead) ?: return@lookup
      id = R.id.layoutModContain
      ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.layoutModContain) ?: return@lookup
      id = R.id.progressBarMod
      val progressBarMod = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progressBarMod) ?: return@lookup
      id = R.id.scrollViewMod
      ViewBindings.findChildViewById<ScrollView>(root, R.id.scrollViewMod) ?: return@lookup
      id = R.id.textViewDownload
      val textViewDownload = ViewBindings.findChildViewById<TextView>(root, R.id.textViewDownload) ?: return@lookup
      id = R.id.textViewModTitleHead
      val textViewModTitleHead = ViewBindings.findChildViewById<TextView>(root, R.id.textViewModTitleHead) ?: return@lookup
      id = R.id.textViewModTitleMain
      val textViewModTitleMain = ViewBindings.findChildViewById<TextView>(root, R.id.textViewModTitleMain) ?: return@lookup
      id = R.id.textViewStatus
      val textViewStatus = ViewBindings.findChildViewById<TextView>(root, R.id.textViewStatus) ?: return@lookup
      id = R.id.toUserFragment
      val toUserFragment = ViewBindings.findChildViewById<ImageView>(root, R.id.toUserFragment) ?: return@lookup
      // The root is cast to ConstraintLayout, so a layout whose top view has another type fails
      // here with a ClassCastException.
      return FragmentModBinding(
        root as ConstraintLayout,
        favoriteApps,
        favoriteAppsRecycler,
        htmlTextViewDescription,
        imageViewCancel,
        imageViewModPicture,
        layoutHead,
        progressBarMod,
        textViewDownload,
        textViewModTitleHead,
        textViewModTitleMain,
        textViewStatus,
        toUserFragment
      )
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
