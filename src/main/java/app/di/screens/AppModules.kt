/*
 * Registers the screen view models with Koin so screens can obtain them by type.
 * ViewModelModule.configure adds one viewModel definition per class, each backed by a private
 * creator object that Koin calls with the current Scope and the parameters passed by the
 * requesting screen. Every creator resolves one constructor dependency from the scope by type
 * alone, and six of them also read the first passed parameter as a Bundle. Only the two public
 * Module values at the end are meant to be loaded into Koin, and emptyModule contributes no
 * definitions.
 */
package app.di.screens

import android.os.Bundle
import com.cydeno.airconditionerremotecontrol.moudle.calendar.CalendarViewModel
import com.cydeno.airconditionerremotecontrol.moudle.history.LvHistoryListViewModel
import com.cydeno.airconditionerremotecontrol.moudle.history.LvHistoryViewModel
import com.cydeno.airconditionerremotecontrol.moudle.home.LvAirViewModel
import com.cydeno.airconditionerremotecontrol.moudle.home.LvChooseBrandViewModel
import com.cydeno.airconditionerremotecontrol.moudle.home.LvFanViewModel
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHardwareDescViewModel
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHomeViewModel
import com.cydeno.airconditionerremotecontrol.moudle.home.LvSearchViewModel
import com.cydeno.airconditionerremotecontrol.moudle.home.LvTvViewModel
import com.cydeno.airconditionerremotecontrol.moudle.main.HomeTabViewModel
import com.cydeno.airconditionerremotecontrol.moudle.mine.LvMineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The nested objects are private, so emptyModule and viewModelModule are the only members other
 * code can reach.
 */
object AppModules {

    /**
     * Declaration block for emptyModule; its body adds nothing, so loading that module leaves
     * Koin's definitions unchanged.
     */
    private object EmptyModuleInit {
        fun configure(module: Module) {
        }
    }

    private object ViewModelModule {

        /**
         * Each call binds one view model type to its creator. Because the module is built with
         * override set to false, a second definition for one of these types in any loaded module
         * is rejected rather than replacing this one.
         */
        fun configure(module: Module) {
            module.viewModel<LvHomeViewModel>(definition = LvHomeViewModelCreator)

            module.viewModel<HomeTabViewModel>(definition = HomeTabViewModelCreator)

            module.viewModel<LvMineViewModel>(definition = LvMineViewModelCreator)

            module.viewModel<CalendarViewModel>(definition = CalendarViewModelCreator)

            module.viewModel<LvHistoryViewModel>(definition = LvHistoryViewModelCreator)

            module.viewModel<LvHistoryListViewModel>(definition = LvHistoryListViewModelCreator)

            module.viewModel<LvChooseBrandViewModel>(definition = LvChooseBrandViewModelCreator)

            module.viewModel<LvFanViewModel>(definition = LvFanViewModelCreator)

            module.viewModel<LvTvViewModel>(definition = LvTvViewModelCreator)

            module.viewModel<LvAirViewModel>(definition = LvAirViewModelCreator)

            module.viewModel<LvSearchViewModel>(definition = LvSearchViewModelCreator)

            module.viewModel<LvHardwareDescViewModel>(definition = LvHardwareDescViewModelCreator)
        }

        /**
         * With a null qualifier and null parameters, scope.get resolves the constructor argument
         * purely by its declared type from the default unqualified definition. The parameters
         * passed by the screen are not used by this creator.
         */
        private object LvHomeViewModelCreator : (Scope, DefinitionParameters) -> LvHomeViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LvHomeViewModel {
                return LvHomeViewModel(scope.get(null, null))
            }
        }

        private object HomeTabViewModelCreator : (Scope, DefinitionParameters) -> HomeTabViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): HomeTabViewModel {
                return HomeTabViewModel(scope.get(null, null))
            }
        }

        private object LvMineViewModelCreator : (Scope, DefinitionParameters) -> LvMineViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LvMineViewModel {
                return LvMineViewModel(scope.get(null, null))
            }
        }

        private object CalendarViewModelCreator : (Scope, DefinitionParameters) -> CalendarViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): CalendarViewModel {
                return CalendarViewModel(scope.get(null, null))
            }
        }

        private object LvHistoryViewModelCreator : (Scope, DefinitionParameters) -> LvHistoryViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LvHistoryViewModel {
                return LvHistoryViewModel(scope.get(null, null))
            }
        }

        // The first injection parameter is the screen's Bundle
        private object LvHistoryListViewModelCreator : (Scope, DefinitionParameters) -> LvHistoryListViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LvHistoryListViewModel {
                // component1 reads index 0 of the passed parameters, so a screen requesting this
                // view model must supply its Bundle first. Any later parameters are never read.
                return LvHistoryListViewModel(scope.get(null, null), parametersHolder.component1<Bundle>())
            }
        }

        private object LvChooseBrandViewModelCreator : (Scope, DefinitionParameters) -> LvChooseBrandViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LvChooseBrandViewModel {
                // The argument order matches the constructor: the scope-resolved dependency first,
                // then the Bundle taken from parameter index 0.
                return LvChooseBrandViewModel(scope.get(null, null), parametersHolder.component1<Bundle>())
            }
        }

        private object LvFanViewModelCreator : (Scope, DefinitionParameters) -> LvFanViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LvFanViewModel {
                return LvFanViewModel(scope.get(null, null), parametersHolder.component1<Bundle>())
            }
        }

        private object LvTvViewModelCreator : (Scope, DefinitionParameters) -> LvTvViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LvTvViewModel {
                return LvTvViewModel(scope.get(null, null), parametersHolder.component1<Bundle>())
            }
        }

        private object LvAirViewModelCreator : (Scope, DefinitionParameters) -> LvAirViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LvAirViewModel {
                return LvAirViewModel(scope.get(null, null), parametersHolder.component1<Bundle>())
            }
        }

        private object LvSearchViewModelCreator : (Scope, DefinitionParameters) -> LvSearchViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LvSearchViewModel {
                return LvSearchViewModel(scope.get(null, null), parametersHolder.component1<Bundle>())
            }
        }

        /**
         * Only the scope dependency is resolved. Unlike the brand, fan, TV, air and search
         * creators, no Bundle is read, so parameters passed when requesting this view model are
         * ignored.
         */
        private object LvHardwareDescViewModelCreator :
            (Scope, DefinitionParameters) -> LvHardwareDescViewModel {
            override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): LvHardwareDescViewModel {
                return LvHardwareDescViewModel(scope.get(null, null))
            }
        }
    }

    /**
     * Because createdAtStart is false, nothing in this module is built when Koin starts.
     */
    val emptyModule: Module = org.koin.dsl.module(createdAtStart = false, override = false, moduleDeclaration = EmptyModuleInit::configure)

    /**
     * This module must be loaded into Koin before any screen asks for these view models. Because
     * createdAtStart is false, each view model is built only when it is first requested.
     */
    val viewModelModule: Module = org.koin.dsl.module(createdAtStart = false, override = false, moduleDeclaration = ViewModelModule::configure)


}
