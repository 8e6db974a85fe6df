/*
 * Builds the whole provider graph for one App inside its constructor and exposes each piece as a
 * public final field. The App is wrapped in an AppModule, and most providers are built from this
 * component, that module or repoProvider, then wrapped with Singletons.of. A fixed list of 27
 * static entries is checked for duplicates and combined into setFactory, which feeds modelProvider
 * and the eight ld creators built from it. Each statement uses only values assigned above it, so
 * the statements must keep their dependency order. There are no other methods, and no setup step
 * follows construction.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import voice.app.di.App;

public final class AppComponent {
  public final App app;
  public final AppModule appModule;
  public final AppComponent self;
  public final Provider dataProvider;
  public final gt4 repoProvider;
  public final Provider apiProvider;
  public final Provider cacheProvider;
  public final Provider sessionProvider;
  public final Provider playerProvider;
  public final Provider queueProvider;
  public final Provider downloadProvider;
  public final Provider libraryProvider;
  public final Provider booksProvider;
  public final Provider bookmarkProvider;
  public final Provider chapterProvider;
  public final Provider progressProvider;
  public final Provider settingsProvider;
  public final Provider sleepProvider;
  public final Provider speedProvider;
  public final Provider sleepTimerProvider;
  public final StaticBindings defaultConfig;
  public final Provider audioProvider;
  public final Provider focusProvider;
  public final Provider clockProvider;
  public final Provider clockFormatProvider;
  public final Provider contextProvider;
  public final ModuleBindings sharedPreferencesModule;
  public final Provider modelProvider;
  public final ld modelCreator;
  public final Provider stateProvider;
  public final ld stateCreator;
  public final nd stateFactory;
  public final Provider stateHolderProvider;
  public final ld eventCreator;
  public final nd eventFactory;
  public final ss0 requestDispatcher;
  public final Provider controllerProvider;
  public final Provider bookProvider;
  public final Provider tagProvider;
  public final Provider sortProvider;
  public final Provider filterProvider;
  public final ld pathCreator;
  public final AppBindings pathFactory;
  public final zq repositoryCollection;
  public final Provider notifierProvider;
  public final Provider syncProvider;
  public final Provider timeSourceProvider;
  public final Provider timerProvider;
  public final ld tickerCreator;
  public final Provider formatProvider;
  public final Provider playbackProvider;
  public final Provider stopProvider;
  public final Provider chapterSessionProvider;
  public final Provider scopeProvider;
  public final v20 sourceProvider;
  public final ed0 listenerProvider;
  public final Provider coordinatorProvider;
  public final ld positionCreator;
  public final Provider positionSettingsProvider;
  public final ld volumeCreator;
  public final ld speedCreator;
  public final ld stateAdapterCreator;
  public final ld resetCreator;
  public final Provider emptyProvider;
  public final Provider sessionStateProvider;
  public final Provider configProvider;
  public final Provider uiProvider;
  public final Provider controllerBinder;
  public final Provider coordinatorBinder;
  public final Provider mediaProvider;
  public final Provider sessionManagerProvider;
  public final Provider stateMachineProvider;
  public final Provider staticProvider;
  public final v20 adapterVolumeProvider;
  public final ld speedBinding;
  public final Provider nestedConfigProvider;
  public final Provider outerConfigProvider;
  public final ld positionBinding;
  public final Provider repoLazyProvider;
  public final Provider backupStoreProvider;
  public final Provider restorerProvider;
  public final Provider backupProvider;
  public final Provider statisticsProvider;

  public AppComponent(App app) {
    this.app = app;
    // appModule is created once here and shared. dataProvider, repoProvider,
    // sharedPreferencesModule, the xz2 inside requestDispatcher, both gt4 bindings and
    // sessionManagerProvider all receive this same instance.
    this.appModule = new AppModule(app);
    // self holds the same reference as this, so code reading the field gets the component that
    // built the graph.
    this.self = this;
    // dataProvider is an input of apiProvider, sessionProvider, downloadProvider and
    // sleepProvider, so it must be assigned before all four.
    this.dataProvider = Singletons.of(new ModuleBindings(this, appModule, 2));
    // repoSource is a local value used only to build repoProvider on the next statement.
    Provider repoSource = Singletons.of(new y63(11, this));
    // Unlike most providers here, repoProvider is not wrapped by Singletons.of. It is built from
    // repoSource and appModule, and about twenty providers below take it as input.
    this.repoProvider = new gt4(repoSource, appModule);
    // The k20, v20 and AppBindings bindings in this block all take repoProvider. The trailing int
    // differs per line, and no two AppBindings(this, repoProvider, ...) calls in the constructor
    // share a value.
    this.apiProvider = Singletons.of(new k20(this, repoProvider, dataProvider, 7));
    this.cacheProvider = Singletons.of(new AppBindings(this, repoProvider, 4));
    this.sessionProvider = Singletons.of(new v20(this, repoProvider, dataProvider, 3));
    this.playerProvider = Singletons.of(new AppBindings(this, repoProvider, 5));
    this.queueProvider = Singletons.of(new AppBindings(this, repoProvider, 8));
    this.downloadProvider = Singletons.of(new v20(this, repoProvider, dataProvider, 4));
    this.libraryProvider = Singletons.of(new AppBindings(this, repoProvider, 10));
    this.booksProvider = Singletons.of(new AppBindings(this, repoProvider, 11));
    this.bookmarkProvider = Singletons.of(new AppBindings(this, repoProvider, 12));
    this.chapterProvider = Singletons.of(new AppBindings(this, repoProvider, 13));
    this.progressProvider = Singletons.of(new AppBindings(this, repoProvider, 14));
    this.settingsProvider = Singletons.of(new AppBindings(this, repoProvider, 16));
    this.sleepProvider = Singletons.of(new v20(this, repoProvider, dataProvider, 5));
    this.speedProvider = Singletons.of(new AppBindings(this, repoProvider, 6));
    // sleepTimerProvider takes speedProvider, so it has to come after it, and playbackProvider
    // later takes sleepTimerProvider.
    this.sleepTimerProvider = Singletons.of(new ld(this, speedProvider, 11));
    // This is the shared static StaticBindings.o, not a new instance. focusProvider and configBinding both
    // receive it.
    this.defaultConfig = StaticBindings.o;
    this.audioProvider = Singletons.of(new y63(12, this));
    this.focusProvider = Singletons.of(new ld(this, defaultConfig, 12));
    // clockProvider and clockFormatProvider wrap shared static instances (y63.n and
    // StaticBindings.k) rather than bindings built from this component.
    this.clockProvider = Singletons.of(y63.n);
    this.clockFormatProvider = Singletons.of(StaticBindings.k);
    this.contextProvider = Singletons.of(new y63(10, this));
    // sharedPreferencesModule is left unwrapped and becomes the most common input from here on.
    // modelProvider, requestDispatcher, pathCreator, pathFactory and most of the listener and
    // coordinator bindings take it.
    this.sharedPreferencesModule = new ModuleBindings(this, appModule, 0);
    // The initial capacity of 27 matches the 27 add calls that follow, so the list is filled
    // without growing.
    ArrayList individualProviders = new ArrayList<>(27);
    // collectionProviders receives no entries before the checks, yet it is still passed to
    // setFactory alongside individualProviders.
    ArrayList collectionProviders = new ArrayList<>();
    individualProviders.add(y63.l);
    individualProviders.add(StaticBindings.F);
    individualProviders.add(StaticBindings.z);
    individualProviders.add(StaticBindings.v);
    individualProviders.add(StaticBindings.D);
    individualProviders.add(StaticBindings.I);
    individualProviders.add(StaticBindings.C);
    individualProviders.add(StaticBindings.N);
    individualProviders.add(StaticBindings.y);
    individualProviders.add(StaticBindings.s);
    individualProviders.add(StaticBindings.M);
    individualProviders.add(StaticBindings.x);
    individualProviders.add(StaticBindings.r);
    individualProviders.add(StaticBindings.t);
    individualProviders.add(StaticBindings.q);
    individualProviders.add(y63.k);
    individualProviders.add(StaticBindings.E);
    individualProviders.add(StaticBindings.J);
    individualProviders.add(StaticBindings.A);
    individualProviders.add(StaticBindings.G);
    individualProviders.add(StaticBindings.u);
    individualProviders.add(StaticBindings.w);
    individualProviders.add(StaticBindings.L);
    individualProviders.add(y63.m);
    individualProviders.add(StaticBindings.K);
    individualProviders.add(StaticBindings.B);
    individualProviders.add(StaticBindings.H);
    // Each provider may be registered only once.
    if (individualProviders.size() >= 2
        && individualProviders.size() != CollectionsKt.toSet(individualProviders).size()) {
      // A list with 0 or 1 entries skips the check. Otherwise its size is compared with the size
      // returned by CollectionsKt.toSet, and a mismatch stops construction.
      ErrorUtils.reportIllegalArgument("Codegen error? Duplicates in the provider list");
      // If it returns, `throw null` still aborts construction with a NullPointerException. No
      // half-built component escapes.
      throw null;
    }
    // collectionProviders is still empty here, so its size 0 fails the size >= 2 test and toSet is
    // never reached.
    if (collectionProviders.size() >= 2
        && collectionProviders.size() != CollectionsKt.toSet(collectionProviders).size()) {
      ErrorUtils.reportIllegalArgument("Codegen error? Duplicates in the provider list");
      throw null;
    }
    // setFactory combines both lists. It is not wrapped by Singletons.of and reaches the graph
    // only through modelProvider on the next statement.
    k20 setFactory = new k20(individualProviders, collectionProviders, 6);
    this.modelProvider = Singletons.of(new k20(this, sharedPreferencesModule, setFactory, 5));
    // modelProvider goes into eight ld creators with the values 21 to 28: volume 21, speed 22,
    // model 23, stateAdapter 24, state 25, event 26, reset 27, position 28. coordinatorBinder,
    // sessionGraph and stateMachineSource later take these creators in different combinations.
    this.modelCreator = new ld(this, modelProvider, 23);
    // stateProvider wraps an nd over modelCreator, and stateFactory below wraps a separate nd over
    // stateCreator. stateHolderProvider then joins stateFactory and stateProvider, so these
    // statements must stay in this order.
    this.stateProvider = Singletons.of(new nd(modelCreator, 1));
    this.stateCreator = new ld(this, modelProvider, 25);
    this.stateFactory = new nd(stateCreator, 4);
    this.stateHolderProvider = Singletons.of(new k20(stateFactory, stateProvider, 0));
    this.eventCreator = new ld(this, modelProvider, 26);
    this.eventFactory = new nd(eventCreator, 3);
    // requestDispatcher is not wrapped by Singletons.of. It joins sharedPreferencesModule,
    // cacheProvider and stateHolderProvider with an xz2 that gathers the state pieces above and a
    // fresh ModuleBindings over appModule. timerProvider and playbackProvider both take it.
    this.requestDispatcher = new ss0(sharedPreferencesModule, cacheProvider, stateHolderProvider,
        new xz2(stateHolderProvider, appModule, stateFactory, stateProvider, eventFactory,
            new ModuleBindings(appModule), cacheProvider));
    this.controllerProvider = Singletons.of(new AppBindings(this, repoProvider, 15));
    // bookProvider, tagProvider, sortProvider and filterProvider are created here because
    // repositoryCollection needs all four. It also needs pathFactory, pathCreator and
    // stateProvider.
    this.bookProvider = Singletons.of(new ld(this, repoProvider, 2));
    this.tagProvider = Singletons.of(new ld(this, repoProvider, 1));
    this.sortProvider = Singletons.of(new ld(this, repoProvider, 3));
    this.filterProvider = Singletons.of(new ld(this, repoProvider, 4));
    this.pathCreator = new ld(sharedPreferencesModule, 20);
    this.pathFactory = new AppBindings(sharedPreferencesModule, 1);
    // repositoryCollection is not wrapped by Singletons.of and is shared by coordinatorCore and
    // coordinatorProvider.
    this.repositoryCollection = new zq(tagProvider, filterProvider, sortProvider, bookProvider,
        sharedPreferencesModule, pathFactory, pathCreator, stateProvider);
    this.notifierProvider = Singletons.of(new AppBindings(this, repoProvider, 7));
    this.syncProvider = Singletons.of(new AppBindings(this, repoProvider, 18));
    this.timeSourceProvider = Singletons.of(y63.o);
    // timerSource is a local binding used only by timerProvider. timerProvider also needs
    // syncProvider and notifierProvider, so those two are assigned just above.
    AppBindings timerSource = new AppBindings(sharedPreferencesModule, 2);
    this.timerProvider = Singletons.of(new z11(timeSourceProvider, timerSource,
        syncProvider, requestDispatcher, notifierProvider, contextProvider));
    this.tickerCreator = new ld(this, contextProvider, 0);
    this.formatProvider = Singletons.of(StaticBindings.m);
    this.playbackProvider = Singletons.of(new t00(stateHolderProvider, requestDispatcher, cacheProvider,
        sleepTimerProvider, 1));
    this.stopProvider = Singletons.of(new AppBindings(sharedPreferencesModule, 19));
    // chapterBinding feeds chapterFactory, which is used only inside chapterSessionProvider. That
    // provider also needs playbackProvider, sleepProvider, stopProvider and timeSourceProvider,
    // all of which are assigned above.
    ld chapterBinding = new ld(sharedPreferencesModule, 17);
    nd chapterFactory = new nd(this, chapterBinding);
    this.chapterSessionProvider = Singletons.of(new zq(sharedPreferencesModule, playbackProvider,
        eventFactory, cacheProvider, sleepProvider,
        stopProvider, timeSourceProvider, chapterFactory));
    this.scopeProvider = Singletons.of(new AppBindings(this, repoProvider, 9));
    // sourceProvider stays a plain v20, not wrapped, and is used again only through
    // sourceDispatcher.
    this.sourceProvider = new v20(stateHolderProvider, sharedPreferencesModule, 2);
    // listenerSeed, listenerFactory and listenerBinding exist only to build listenerProvider.
    // listenerProvider is then shared by coordinatorEvents and coordinatorPositions.
    y63 listenerSeed = new y63(13);
    k20 listenerFactory = new k20(sharedPreferencesModule, listenerSeed, 4);
    ld listenerBinding = new ld(sharedPreferencesModule, 19);
    this.listenerProvider = new ed0(sharedPreferencesModule, listenerFactory, listenerBinding, 2);
    // The coordinator is assembled in stages, with scopeProvider needed from above.
    // coordinatorEvents and coordinatorPositions feed coordinatorCore, sourceBinding and
    // sourceFactory feed sourceDispatcher, and both results meet in coordinatorProvider. Only
    // coordinatorProvider is kept in a field.
    ed0 coordinatorEvents = new ed0(stateFactory, listenerProvider, scopeProvider);
    t00 coordinatorPositions = new t00(stateProvider, listenerProvider, pathFactory, scopeProvider, 0);
    ld coordinatorBinding = new ld(sharedPreferencesModule, 8);
    z11 coordinatorCore = new z11(stateProvider, coordinatorEvents, coordinatorPositions, coordinatorBinding,
        repositoryCollection, playerProvider);
    ld sourceBinding = new ld(sharedPreferencesModule, 18);
    k20 sourceFactory = new k20(sharedPreferencesModule, sourceBinding, 2);
    ss0 sourceDispatcher = new ss0(sharedPreferencesModule, sourceProvider, sourceFactory, scopeProvider);
    this.coordinatorProvider = Singletons.of(new z11(repositoryCollection, coordinatorCore, sourceDispatcher,
        stateHolderProvider, pathFactory, contextProvider));
    this.positionCreator = new ld(this, modelProvider, 28);
    // positionSettingsProvider pairs settingsProvider, assigned near the top, with positionCreator
    // from the line above.
    this.positionSettingsProvider = Singletons.of(new k20(settingsProvider, positionCreator, 3));
    this.volumeCreator = new ld(this, modelProvider, 21);
    this.speedCreator = new ld(this, modelProvider, 22);
    this.stateAdapterCreator = new ld(this, modelProvider, 24);
    this.resetCreator = new ld(this, modelProvider, 27);
    this.emptyProvider = Singletons.of(y63.q);
    this.sessionStateProvider = Singletons.of(new AppBindings(this, repoProvider, 17));
    this.configProvider = Singletons.of(new y63(15, this));
    // uiProvider gathers twelve providers into an xj4 with trailing 0. stateMachineSource builds
    // the same class again from a different twelve inputs with trailing 1.
    this.uiProvider = Singletons.of(new xj4(sessionProvider, apiProvider, sleepProvider,
        notifierProvider, syncProvider, downloadProvider,
        bookmarkProvider, chapterProvider, sessionStateProvider,
        speedProvider, scopeProvider, configProvider, 0));
    // controllerBinder and mediaProvider receive the same this, configProvider and appModule, and
    // differ only in the trailing int: 1 here, 0 for mediaProvider.
    this.controllerBinder = Singletons.of(new gt4(this, configProvider, appModule, 1));
    this.coordinatorBinder = Singletons.of(new fu(controllerBinder, modelCreator, stateAdapterCreator,
        speedCreator, stateCreator, eventCreator, positionCreator,
        resetCreator, playerProvider, volumeCreator,
        stateProvider, uiProvider, emptyProvider));
    this.mediaProvider = Singletons.of(new gt4(this, configProvider, appModule, 0));
    // sessionGraph is a local provider used only as an input of sessionManagerProvider, so it is
    // not kept in a field.
    Provider sessionGraph = Singletons.of(new fl3(
        coordinatorProvider,
        stateProvider,
        modelCreator,
        stateCreator,
        stateAdapterCreator,
        speedCreator,
        eventCreator,
        positionCreator,
        playerProvider,
        volumeCreator,
        emptyProvider
    ));
    this.sessionManagerProvider = Singletons.of(new zq(
        appModule,
        mediaProvider,
        configProvider,
        controllerBinder,
        pathCreator,
        sessionGraph,
        coordinatorBinder,
        uiProvider
    ));
    // stateMachineSource needs sessionManagerProvider and uiProvider, so it can only be built
    // after both. It is kept only through stateMachineProvider, which adds coordinatorBinder and
    // tickerCreator.
    Provider stateMachineSource = Singletons.of(new xj4(stateProvider, stateAdapterCreator,
        speedCreator, stateCreator,
        eventCreator, positionCreator,
        resetCreator, controllerBinder,
        playerProvider, uiProvider,
        sessionManagerProvider, emptyProvider, 1));
    this.stateMachineProvider = Singletons.of(new ed0(stateMachineSource, coordinatorBinder, tickerCreator, 1));
    this.staticProvider = Singletons.of(new y63(16));
    // adapterVolumeProvider, speedBinding and positionBinding wrap creators from the modelProvider
    // group directly. Unlike most fields here, they are not passed through Singletons.of.
    this.adapterVolumeProvider = new v20(stateAdapterCreator, volumeCreator, 1);
    this.speedBinding = new ld(speedCreator, 5);
    // The config chain nests three t61 layers. configBinding goes into configChain,
    // nestedConfigBinding over configChain goes into nestedConfigProvider, and outerConfigBinding
    // over nestedConfigProvider goes into outerConfigProvider. Each layer uses the one before it,
    // so these six statements keep this order.
    ld configBinding = new ld(this, defaultConfig, 13);
    t61 configChain = new t61(configBinding);
    ld nestedConfigBinding = new ld(this, configChain, 6);
    this.nestedConfigProvider = new t61(nestedConfigBinding);
    ld outerConfigBinding = new ld(this, nestedConfigProvider, 7);
    this.outerConfigProvider = new t61(outerConfigBinding);
    this.positionBinding = new ld(positionCreator, 16);
    // repoLazyProvider wraps AppBindings value 3 in a t61, as the config chain does, instead of
    // using Singletons.of.
    AppBindings repoBinding = new AppBindings(this, repoProvider, 3);
    this.repoLazyProvider = new t61(repoBinding);
    // The last four providers use the AppBindings values 20 to 23 over repoProvider and take only
    // this and repoProvider as inputs.
    this.backupStoreProvider = Singletons.of(new AppBindings(this, repoProvider, 20));
    this.restorerProvider = Singletons.of(new AppBindings(this, repoProvider, 21));
    this.backupProvider = Singletons.of(new AppBindings(this, repoProvider, 22));
    this.statisticsProvider = Singletons.of(new AppBindings(this, repoProvider, 23));
  }
}
