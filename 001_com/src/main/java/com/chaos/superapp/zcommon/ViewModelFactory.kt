/*
 * Builds the app's view models by class, giving each the one Application the factory holds. create
 * checks a fixed list of twenty classes in order and returns a new instance for the first match,
 * throwing IllegalArgumentException for anything else. One factory lives in the companion and is
 * built with double-checked locking. Every caller of getInstance therefore shares it, together
 * with the Application passed by the first caller.
 */
package com.chaos.superapp.zcommon

import android.app.Application

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.chaos.module_common_business.awl.fragments.AwlViewModel
import com.chaos.superapp.home.viewmodel.ActivityViewModel
import com.chaos.superapp.home.viewmodel.AddressSelectViewModel
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.home.viewmodel.HomeViewModel
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.home.viewmodel.MainActivityViewModel
import com.chaos.superapp.home.viewmodel.MainViewModel
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.home.viewmodel.MerchantListViewModel
import com.chaos.superapp.home.viewmodel.SearchCityListViewModel
import com.chaos.superapp.home.viewmodel.SearchMerchantViewModel
import com.chaos.superapp.home.viewmodel.SearchViewModel
import com.chaos.superapp.home.viewmodel.YummyOnTimeViewModel
import com.chaos.superapp.order.viewmodel.OrderDetailViewModel
import com.chaos.superapp.order.viewmodel.OrderEvaluateViewModel
import com.chaos.superapp.order.viewmodel.RefundViewModel
import com.chaos.superapp.order.viewmodel.SubOrderViewModel
import com.chaos.superapp.user.viewmodel.MessageSystemViewModel
import com.chaos.superapp.user.viewmodel.MineInfoViewModel

class ViewModelFactory private constructor(
    private val mApplication: Application
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * A fresh instance comes back on every call; reuse across configuration changes is the job of
     * the ViewModelStore that calls this factory.
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        when {
            // modelClass.isAssignableFrom(X) holds when X is modelClass or a subclass of it, so
            // asking for a base class shared by several listed models yields the first listed one,
            // which makes the order matter.
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                // The unchecked cast as T holds because this branch only runs when the built class
                // fits modelClass.
                return MainViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                return LoginViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> {
                return HomeViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(MainActivityViewModel::class.java) -> {
                return MainActivityViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(AddressSelectViewModel::class.java) -> {
                return AddressSelectViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(SearchViewModel::class.java) -> {
                return SearchViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(SearchMerchantViewModel::class.java) -> {
                return SearchMerchantViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(MineInfoViewModel::class.java) -> {
                return MineInfoViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(SubOrderViewModel::class.java) -> {
                return SubOrderViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(OrderDetailViewModel::class.java) -> {
                return OrderDetailViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(OrderEvaluateViewModel::class.java) -> {
                return OrderEvaluateViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(RefundViewModel::class.java) -> {
                return RefundViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(MerchantListViewModel::class.java) -> {
                return MerchantListViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(MerchantDetailViewModel::class.java) -> {
                return MerchantDetailViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(CartViewModel::class.java) -> {
                return CartViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(MessageSystemViewModel::class.java) -> {
                return MessageSystemViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(SearchCityListViewModel::class.java) -> {
                return SearchCityListViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(ActivityViewModel::class.java) -> {
                return ActivityViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(AwlViewModel::class.java) -> {
                return AwlViewModel(mApplication) as T
            }
            modelClass.isAssignableFrom(YummyOnTimeViewModel::class.java) -> {
                return YummyOnTimeViewModel(mApplication) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
    }

    companion object {
        /**
         * Volatile makes the assignment in one thread visible to the unlocked first check in
         * another.
         */
        @Volatile
        private var INSTANCE: ViewModelFactory? = null

        /**
         * The outer check skips the lock once the factory is built; the inner one stops two
         * threads that both saw null from each building a factory. Application arguments after the
         * first are ignored.
         */
        fun getInstance(application: Application): ViewModelFactory? {
            if (INSTANCE == null) {
                synchronized(ViewModelFactory::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = ViewModelFactory(application)
                    }
                }
            }
            return INSTANCE
        }

        @VisibleForTesting
        fun destroyInstance() {
            // The next getInstance then builds a new factory from its own argument, while view
            // models already created keep the old Application.
            INSTANCE = null
        }
    }
}
