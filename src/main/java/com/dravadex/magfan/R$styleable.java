package com.dravadex.magfan;

public final class R$styleable {
    /**
     * This holds a framework attribute, not an app one, read at index 0.
     */
    public static final int[] HelloGalleryAttrs={
            android.R.attr.galleryItemBackground
    };
    /**
      <p>This symbol is the offset where the android:galleryItemBackground
      attribute's value can be found in the {@link #HelloGalleryAttrs} array.
      */
    public static final int HelloGallery_android_galleryItemBackground=0;
    
    /**
     * Must stay in ascending order and match R$attr.opentype and R$attr.lookviewpager. The index
     * constants below point into this array.
     */
    public static final int[] MyElasticScrollViewAttrs={
    	0x7f010001, 0x7f010002
    };
    /**
      <p>This symbol is the offset where the {@link com.dravadex.magfan.R$attr#lookviewpager}
      attribute's value can be found in the {@link #MyElasticScrollViewAttrs} array.
      */
    public static final int MyElasticScrollView_lookviewpager=1;
    /**
      <p>This symbol is the offset where the {@link com.dravadex.magfan.R$attr#opentype}
      attribute's value can be found in the {@link #MyElasticScrollViewAttrs} array.
      */
    public static final int MyElasticScrollView_opentype=0;
    
    
	/**
	 * The single entry equals R$attr.sidebuffer and is read at index 0.
	 */
	public static final int[] ViewFlowAttrs={
			0x7f010000
	};
	/**
	  <p>This symbol is the offset where the {@link com.dravadex.magfan.R$attr#sidebuffer}
	  attribute's value can be found in the {@link #ViewFlowAttrs} array.
	  */
	public static final int ViewFlow_sidebuffer=0;
}
