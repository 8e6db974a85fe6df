/*
 * Runs one of nineteen lambda bodies in dispatch, each casting the two captures and the event
 * argument to the types its case expects. Several bodies build new DispatchLambda or ChainedLambda
 * instances that carry a case number, so cases chain: case 6 builds a case 4 drawer and case 13
 * builds a case 14 handler. Bodies with side effects return UnitValue.INSTANCE, and the others
 * return the object they build, such as a binding, a disposer-like lambda, a Removal or a draw
 * callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import voice.features.widget.config.WidgetConfigActivity;

// Holds two captured values; caseId selects which body dispatch runs.
public final class DispatchLambda implements ValueConsumer {
	/**
	 * Fixed at construction; any value outside 0 to 17 runs the default body.
	 */
	public final int caseId;
	public final Object firstCapture;
	public final Object secondCapture;

	/**
	 * Always selects case 5; the host argument is not kept.
	 */
	public DispatchLambda(PreferenceHost host, Subscriber firstCapture, MutableBoolState secondCapture) {
		this.caseId = 5;
		this.firstCapture = firstCapture;
		this.secondCapture = secondCapture;
	}

	@Override
	public final Object dispatch(Object eventArg) {
		boolean preconditionOk = true;
		UnitValue coroutineSuspendedMarker = UnitValue.INSTANCE;
		Object secondCapture = this.secondCapture;
		Object firstCapture = this.firstCapture;
		switch (this.caseId) {
			// Builds a SettingsBinder from the non-null extras and the navigator, then returns the
			// result of binding the captured setting.
			case 0: {
				SettingsItem capturedSetting = (SettingsItem) firstCapture;
				Navigator capturedNav = (Navigator) secondCapture;
				Bundle extras = (Bundle) eventArg;
				extras.getClass();
				capturedNav.getClass();
				return new SettingsBinder(extras, capturedNav).bind(capturedSetting);
			}
			// Adds nine keyed list items in a fixed order, from library to about. Each item is a
			// ComposableBlock wrapping a section built from the same preferences and state.
			case 1: {
				PlaybackPreferences playbackPrefs = (PlaybackPreferences) firstCapture;
				PreferenceState stateHolder = (PreferenceState) secondCapture;
				ListContentScope scope = (ListContentScope) eventArg;
				scope.getClass();
				LibrarySection section = new LibrarySection(playbackPrefs, 0);
				ListContentScope.addItem(scope, "library", new ComposableBlock(section, true, 1861547648), 2);
				PrefSection prefSection = new PrefSection(stateHolder, playbackPrefs, 0);
				ListContentScope.addItem(scope, "playback", new ComposableBlock(prefSection, true, 1015334633), 2);
				PrefSection prefSection2 = new PrefSection(stateHolder, playbackPrefs, 1);
				ListContentScope.addItem(scope, "lockscreen", new ComposableBlock(prefSection2, true, 897697864), 2);
				PrefSection prefSection3 = new PrefSection(stateHolder, playbackPrefs, 2);
				ListContentScope.addItem(scope, "sleep_timer", new ComposableBlock(prefSection3, true, 780061095), 2);
				PrefSection prefSection4 = new PrefSection(stateHolder, playbackPrefs, 3);
				ListContentScope.addItem(scope, "books", new ComposableBlock(prefSection4, true, 662424326), 2);
				PrefSection prefSection5 = new PrefSection(playbackPrefs, stateHolder, 4);
				ListContentScope.addItem(scope, "appearance", new ComposableBlock(prefSection5, true, 544787557), 2);
				PrefSection prefSection6 = new PrefSection(playbackPrefs, stateHolder, 5);
				ListContentScope.addItem(scope, "advanced", new ComposableBlock(prefSection6, true, 427150788), 2);
				LibrarySection section2 = new LibrarySection(playbackPrefs, 1);
				ListContentScope.addItem(scope, "help_feedback", new ComposableBlock(section2, true, 309514019), 2);
				PrefSection prefSection7 = new PrefSection(playbackPrefs, stateHolder, 6);
				ListContentScope.addItem(scope, "about", new ComposableBlock(prefSection7, true, 191877250), 2);
				return coroutineSuspendedMarker;
			}
			// Uses only the first license of the item. When its content, with newlines turned into
			// <br /> ("a\nb" becomes "a<br />b"), is not blank, the item is stored in the state.
			// Otherwise its URL, if not blank, is opened, and any failure is printed rather than
			// rethrown.
			case 2: {
				MutableBoolState visibilityState = (MutableBoolState) firstCapture;
				UrlOpener urlOpener = (UrlOpener) secondCapture;
				LicenseItem licenseItem = (LicenseItem) eventArg;
				licenseItem.getClass();
				LibraryLicense license = (LibraryLicense) ListUtils.firstOrNull(licenseItem.items);
				String content;
				String html = null;
				if (license == null || (content = license.content) == null) {
					html = null;
				} else {
					html = Strings.replace(content, "\n", "<br />");
				}
				if (html == null || StringUtils.isBlank(html)) {
					String url = null;
					if (license != null) {
						url = license.url;
					}
					if (url == null || StringUtils.isBlank(url) || license == null) {
						return coroutineSuspendedMarker;
					}
					String targetUrl = license.url;
					if (targetUrl != null) {
						try {
							urlOpener.open(targetUrl);
							return coroutineSuspendedMarker;
						} catch (Throwable error) {
							String msg = "Failed to open url: ".concat(targetUrl);
							System.out.println(msg);
							return coroutineSuspendedMarker;
						}
					}
					return coroutineSuspendedMarker;
				}
				visibilityState.setValue(licenseItem);
				return coroutineSuspendedMarker;
			}
			// The flag is set to true before the value is forwarded to the sink.
			case 3: {
				MutableBoolState capturedFlag = (MutableBoolState) firstCapture;
				FloatSink capturedSink = (FloatSink) secondCapture;
				float newValue = (Float) eventArg;
				capturedFlag.setValue(Boolean.TRUE);
				capturedSink.setFloat(newValue);
				return coroutineSuspendedMarker;
			}
			// Reads the size from the supplier at draw time, then draws the captured outline at
			// that size.
			case 4: {
				pi1 capturedPainter = (pi1) firstCapture;
				Supplier capturedSupplier = (Supplier) secondCapture;
				DrawUtils drawScope = (DrawUtils) eventArg;
				long currentSize = capturedSupplier.produce();
				DrawHelper.drawShape(drawScope, capturedPainter, currentSize);
				return coroutineSuspendedMarker;
			}
			// The high 32 bits hold the width and the low 32 bits the height, each as float bits.
			// For example, 100×50 at scale 2 gives 200×100, and state is only written when this
			// differs from the stored size, so an unchanged size causes no write.
			case 5: {
				FloatState scaleState = (FloatState) firstCapture;
				MutableBoolState mismatchFlag = (MutableBoolState) secondCapture;
				PackedSize newSize = (PackedSize) eventArg;
				float scaleValue = ((Number) scaleState.getValue()).floatValue();
				float widthF = Float.intBitsToFloat((int) (newSize.packedValue >> 32)) * scaleValue;
				float heightF = Float.intBitsToFloat((int) (newSize.packedValue & 0xFFFFFFFFL)) * scaleValue;
				PackedSize storedSize = (PackedSize) mismatchFlag.getValue();
				float storedW = Float.intBitsToFloat((int) (storedSize.packedValue >> 32));
				float storedH = Float.intBitsToFloat((int) (storedSize.packedValue & 0xFFFFFFFFL));
				if (storedW != widthF || storedH != heightF) {
					long packedW = (long) Float.floatToRawIntBits(widthF);
					long packedH = (long) Float.floatToRawIntBits(heightF);
					long combined = (packedW << 32) | (packedH & 0xFFFFFFFFL);
					mismatchFlag.setValue(new PackedSize(combined));
				}
				return coroutineSuspendedMarker;
			}
			// Creates the outline for the cache size and layout direction, then returns a draw
			// callback wrapping a case 4 lambda that shares the same supplier.
			case 6: {
				Shape measurer = (Shape) firstCapture;
				Supplier capturedSupplier = (Supplier) secondCapture;
				CacheDrawScope scope = (CacheDrawScope) eventArg;
				long incomingSize = scope.j.d();
				pi1 shapeOutline = measurer.createOutline(incomingSize, scope.j.getLayoutDirection(), scope);
				DispatchLambda placement = new DispatchLambda(shapeOutline, capturedSupplier, 4);
				return scope.a(new u7(9, placement));
			}
			case 7: {
				MutableBoolState dirtyFlag = (MutableBoolState) firstCapture;
				ErrorSink sink = (ErrorSink) secondCapture;
				Marker ignored = (Marker) eventArg;
				return new ChainedLambda(dirtyFlag, sink, 4);
			}
			// firstFlag is read and its result discarded. The resource is closed when secondFlag
			// is null or returns true.
			case 8: {
				BooleanSource firstFlag = (BooleanSource) firstCapture;
				BooleanSource secondFlag = (BooleanSource) secondCapture;
				Closer resource = (Closer) eventArg;
				firstFlag.get();
				boolean shouldClose = preconditionOk;
				if (secondFlag != null) {
					shouldClose = (Boolean) secondFlag.get();
				}
				if (shouldClose) {
					resource.close();
				}
				return coroutineSuspendedMarker;
			}
			// Draws a dial around a centre derived from the arc position. The radius is half the
			// outer size times scaled(value) divided by scaled(reference): half size 20 with
			// scaled values 50 and 100 gives 10. In order it draws a background circle, a
			// foreground circle, a line from the canvas centre to the angled dot, a centre dot and
			// a tint circle.
			case 9: {
				ArcSpec arcSpec = (ArcSpec) firstCapture;
				ColorSpec colorSpec = (ColorSpec) secondCapture;
				je2 drawScope = (je2) eventArg;
				float centerX = drawScope.A(Float.intBitsToFloat((int) (ArcGeometry.position(arcSpec) >> 32)));
				float centerY = drawScope.A(Float.intBitsToFloat((int) (ArcGeometry.position(arcSpec) & 0xFFFFFFFFL)));
				long centerPacked = (long) Float.floatToRawIntBits(centerX);
				long center = (centerPacked << 32) | (Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL);
				float touchPaddingPx = drawScope.A(Dimens.outerSize) / 2.0f;
				float usedMillis = arcSpec.value();
				Scale scale = drawScope.j;
				float touchOuterRadius = touchPaddingPx * scale.scaled(usedMillis) / scale.scaled(Dimens.referenceSize);
				long foregroundColor = colorSpec.foreground;
				DrawUtils.drawCircle(drawScope, Colors.background, touchOuterRadius, center, null, 0, 56);
				drawScope.a();
				DrawUtils.drawCircle(drawScope, foregroundColor, touchOuterRadius, center, null, 11, 56);
				float strokeWidth = drawScope.A(Dimens.strokeWidth);
				float angleRadians = ((Number) arcSpec.angle.current()).floatValue();
				// The angle is taken as radians, and the dot offset is added to the arc centre,
				// while the line and the dot are drawn from the canvas centre.
				float dotX = touchOuterRadius * (float) Math.cos(angleRadians);
				float angleRadiansSin = ((Number) arcSpec.angle.current()).floatValue();
				float dotY = touchOuterRadius * (float) Math.sin(angleRadiansSin);
				long dotPacked = (long) Float.floatToRawIntBits(dotX);
				long dotXRaw = (long) Float.floatToRawIntBits(dotY);
				long dotPos = (dotPacked << 32) | (dotXRaw & 0xFFFFFFFFL);
				long absoluteDotPos = OffsetMath.plus(center, dotPos);
				DrawUtils.drawLine(drawScope, foregroundColor, CursorUtil.centerOf(scale.size()), absoluteDotPos, strokeWidth, 0, 240);
				float dotRadius = drawScope.A(Dimens.dotSize) / 2.0f;
				DrawUtils.drawCircle(drawScope, foregroundColor, dotRadius, CursorUtil.centerOf(scale.size()), null, 0, 120);
				DrawUtils.drawCircle(drawScope, colorSpec.tint, touchOuterRadius, center, null, 4, 56);
				return coroutineSuspendedMarker;
			}
			// Starts the suspend body on the scope without waiting for it, then returns a
			// ResultFlag of 2.
			case 10: {
				CoroutineScope scope = (CoroutineScope) firstCapture;
				Registry capturedRegistry = (Registry) secondCapture;
				Marker ignored = (Marker) eventArg;
				CoroutineLauncher.launch(scope, null, new SuspendBody(capturedRegistry, null), 1);
				return new ResultFlag(2);
			}
			case 11: {
				Registry targetRegistry = (Registry) firstCapture;
				Registry otherRegistry = (Registry) secondCapture;
				Marker ignored = (Marker) eventArg;
				// The other registry is added as a child before the lambda built with kind 5 is
				// returned.
				targetRegistry.children.add(otherRegistry);
				return new ChainedLambda(targetRegistry, otherRegistry, 5);
			}
			case 12: {
				Registry registry = (Registry) firstCapture;
				Callbacks callbacks = (Callbacks) secondCapture;
				Marker ignored = (Marker) eventArg;
				return new ChainedLambda(registry, callbacks, 6);
			}
			// Captures the current thread in a case 14 handler, attaches that handler to the
			// subject inside a Disposable, and returns a Removal for the subject.
			case 13: {
				ThreadedSource subject = (ThreadedSource) firstCapture;
				CoroutineScope scope = (CoroutineScope) secondCapture;
				Marker ignored = (Marker) eventArg;
				Thread targetThread = Thread.currentThread();
				DispatchLambda handler = new DispatchLambda(targetThread, scope, 14);
				Disposable disposable = new Disposable(handler);
				((Subject) subject).attach(disposable);
				return new Removal(12, subject);
			}
			// Built by case 13, whose thread is compared here by identity.
			case 14: {
				CoroutineScope coroutineScope = (CoroutineScope) secondCapture;
				BooleanSource callback = (BooleanSource) eventArg;
				Thread targetThread2 = (Thread) firstCapture;
				Thread currentThread = Thread.currentThread();
				// Run directly on the capturing thread, otherwise hand off to the scope.
				if (targetThread2 == currentThread) {
					callback.get();
				} else {
					CoroutineLauncher.launch(coroutineScope, null, new RunBlock(callback, null, 16), 3);
				}
				return coroutineSuspendedMarker;
			}
			case 15: {
				Registry registry = (Registry) firstCapture;
				Subscriber subscriber = (Subscriber) secondCapture;
				Marker ignored = (Marker) eventArg;
				registry.subscribers.add(subscriber);
				return new ChainedLambda(registry, subscriber, 7);
			}
			// The event argument must be a non-null Long. The pending value is zeroed before it is
			// sent, so a later call does not send it again.
			case 16: {
				FloatHolder holder = (FloatHolder) firstCapture;
				ValueConsumer sink = (ValueConsumer) secondCapture;
				((Long) eventArg).getClass();
				float pending = holder.value;
				holder.value = 0.0f;
				sink.dispatch(pending);
				return coroutineSuspendedMarker;
			}
			// The tag must be a non-null ItemViews. Alpha in 0 to 1 maps to an image alpha of 0 to
			// 255, so 0.4 gives 102. Text sizes are set in sp (unit 2) as 14, 12, 11 and 11 times
			// the size factor.
			case 17: {
				FloatState adaptedAlphaState = (MutableBoolState) firstCapture;
				FloatState adaptedSizeState = (MutableBoolState) secondCapture;
				View view = (View) eventArg;
				int findTag = WidgetConfigActivity.CONFIG_ID;
				Object tag = view.getTag();
				tag.getClass();
				ItemViews views = (ItemViews) tag;
				float alphaValue = ((Number) adaptedAlphaState.getValue()).floatValue();
				int backgroundAlpha = ClampUtils.clamp(MathUtils.roundToInt(alphaValue * 255.0f), 0, 255);
				views.image.setImageAlpha(backgroundAlpha);
				float sizeValue = ((Number) adaptedSizeState.getValue()).floatValue();
				views.title.setTextSize(2, sizeValue * 14.0f);
				float sizeValue2 = ((Number) adaptedSizeState.getValue()).floatValue();
				views.subtitle.setTextSize(2, sizeValue2 * 12.0f);
				float sizeValue3 = ((Number) adaptedSizeState.getValue()).floatValue();
				views.firstDetail.setTextSize(2, sizeValue3 * 11.0f);
				float sizeValue4 = ((Number) adaptedSizeState.getValue()).floatValue();
				views.secondDetail.setTextSize(2, sizeValue4 * 11.0f);
				return coroutineSuspendedMarker;
			}
			// Binds the view right away, then returns the lambda built with kind 8.
			default: {
				ViewBinder binder = (ViewBinder) firstCapture;
				View boundView = (View) secondCapture;
				Marker ignored = (Marker) eventArg;
				binder.bind(boundView);
				return new ChainedLambda(binder, boundView, 8);
			}
		}
	}

	/**
	 * General constructor used by the chained cases; caseId picks the body.
	 */
	public DispatchLambda(Object firstCapture, Object secondCapture, int caseId) {
		this.caseId = caseId;
		this.firstCapture = firstCapture;
		this.secondCapture = secondCapture;
	}
}
