/*
 * Builds each requested view model by passing the requested class's Java class to
 * ItemComposeModel.createViewModel, without using the creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: KClass<VM>, extras: CreationExtras): VM {
        return ItemComposeModel.createViewModel(modelClass.java)
    }
}
