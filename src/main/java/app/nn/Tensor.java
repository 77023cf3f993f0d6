package app.nn;

/** A dense float tensor: its shape, its values in row-major order, and how many values it holds. */
public final class Tensor {
    public int[] shape;
    public float[] data;
    public int size;

    public Tensor(int[] shape) {
        this.shape = shape;
        int total = 1;
        for (int dim : shape) {
            total *= dim;
        }
        this.size = total;
        this.data = new float[total];
    }
}
