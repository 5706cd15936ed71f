// Stand-in for Mixin's CallbackInfoReturnable: lets a handler cancel its target method with the value it returns.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
    private R returnValue;
    private boolean cancelled;

    /**
     * Accepts every call here; Mixin's throws when the injection is not cancellable.
     */
    public void setReturnValue(R returnValue) {
        this.returnValue = returnValue;
        this.cancelled = true;
    }

    public R getReturnValue() {
        return returnValue;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
