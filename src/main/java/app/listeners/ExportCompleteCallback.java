package app.listeners;

 /**
  * The listener must be a u3.v0_2, or this throws ClassCastException.
  */
 public final class ExportCompleteCallback implements k5.o.a_2 {
	public final Object target;
    public ExportCompleteCallback(final Object target) {
        this.target = target;
    }

    @Override
    public void c(final Object listener) {
        ((u3.v0_2) listener).d0();
    }
}
