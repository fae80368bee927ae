/*
 * Fills the presenter of a BaseMvpFragment. Each injectMembers call takes one value from
 * presenterProvider and passes it to StormMvpFragment_MembersInjector.injectSetPresenter. create()
 * does the same as the constructor.
 */
package cn.com.obnoro.mvp_base;

import com.coder.zzq.mvp.StormMvpMembers;
import com.coder.zzq.mvp.view.fragment.StormMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<P extends StormMvpMembers.Presenter>
    implements MembersInjector<BaseMvpFragment<P>> {
  /**
   * Whether get() returns a new or a shared presenter depends on how the provider is bound, not on
   * this class.
   */
  private final Provider<P> presenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends StormMvpMembers.Presenter> MembersInjector<BaseMvpFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpFragment_MembersInjector<>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<P> instance) {
    StormMvpFragment_MembersInjector.injectSetPresenter(instance, presenterProvider.get());
  }
}
