package app.navigation4

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation2.BaseNavigator
import com.jalnenex.idioms.ActionDirections

/** The idiom info bottom sheet of my idioms. */
class MyIdiomsModalScreen(
    controller: NavController,
    override val direction: NavDirections = ActionDirections.toInfoBottomSheetDialog()
) : BaseNavigator(controller)

/** The favourite idioms screen. */
class MyIdiomsFavoriteScreen(
    controller: NavController,
    override val direction: NavDirections = ActionDirections.toMyFavoriteIdioms()
) : BaseNavigator(controller)
