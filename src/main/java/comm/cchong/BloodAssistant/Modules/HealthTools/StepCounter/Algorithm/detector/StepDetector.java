/*
 * Turns a stream of accelerometer magnitude samples into a step count. Each sample enters through
 * onAccelerometerChanged, which resets everything when more than 1000 ms have passed since the
 * previous sample or the norm is NaN, and then feeds a 9-sample min/max queue. Extremes that pass
 * the thresholds are stored by addPeak in a 100-slot ring of peaks, where nearby peaks of the same
 * kind are merged. Each stored UP peak runs detectSteps, and that sends step candidates through an
 * interval filter. The filter credits steps to the listener only after MINIMUM_PEAK_NUM closely
 * spaced peaks have been seen.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

import android.os.Build;
import android.util.Log;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.upload.PedometerManager;

import java.util.Locale;

public class StepDetector implements StepAlgorithm {
	private static final String TAG = "CCStep";
	private StepListener listener = null;
	private boolean mDidDetectNewStep = false;

	/**
	 * Sliding window of 9 samples whose centre item is tested as a local minimum or maximum.
	 */
	private MinMaxQueue _minMaxQueue = new MinMaxQueue ( 9 );

	static final float MAX_LOCAL_MIN = 0.0f;
	/**
	 * Static, so every detector instance shares these values, and reset does not clear them.
	 */
	static float lastLocalMinValue = 0.0f;
	static float lastLocalMaxValue = 0.0f;
	// -------------------------------------------------------------------------

	public static final long TIME_INTERVAL_TWO_STEPS = 220; 	// 连续两步间隔时间
	public static final long TIME_INTERVAL_TWO_PEAK = 1200;		// 连续波峰间隔时间
	public static final int 	kPeakBufferSize = 100;
	public static final int MINIMUM_PEAK_NUM = 8;
	
	/**
	 * Ring index of the newest stored peak; -1 means no peak has been stored since reset.
	 */
	private int 	_lastPeakPos;
	private long 	minPeakIntervalSameStep;

	private int 	_pendingPeakNum;
	private long 	_lastPeakUpTime;
	private int 	_totalStep;
	/**
	 * Ring index of the last peak consumed by detectSteps; -1 after reset, so scanning starts at
	 * slots 0 and 1.
	 */
	private int 	_lastCountedPos;
	// -------------------------------------------------------------------------
	private Peak[] 		_peaks;

	private long lastAccelerateTime = 0;
	// -------------------------------------------------------------------------
	private WalkingMode 	_walkingMode;
	private int lastStepCount = 0;
	/**
	 * Stores one extremum, first merging it with the previous peak when they belong together, then
	 * wraps into the 100-slot ring; only UP peaks trigger step detection.
	 */
	private void addPeak ( float norm, long time, PeakType peakType ) {
		PedometerManager.sharedInstance().increaseLastPeakNum();
		Log.v ( TAG, String.format ( Locale.CHINA, "norm: %.3f, time: %s, PeakType: %s", norm, "" + time,
				peakType.toString() ) );

        Peak lastPeak = ( _lastPeakPos >= 0 ) ? _peaks[ _lastPeakPos ] : null;
        if ( lastPeak != null ) { 
            if ( peakType == PeakType.UP ) { 
                if ( lastPeak.peakType == PeakType.UP ) { 
                    long timeInterval = ( time - lastPeak.time );
                    // Two UP peaks less than 200 ms apart (minPeakIntervalSameStep) are one step,
                    // so the higher magnitude is kept in the old slot.
                    if ( timeInterval < minPeakIntervalSameStep ) {
                        // 与上一步时间很短, 取norm较大者
                        if ( norm > lastPeak.magnitude ) {
                            lastPeak.set ( time, peakType, norm );
                        }
                        return;
                    }
                }
            } else {
                // Consecutive DOWN peaks are always merged, whatever their spacing, keeping the
                // deepest one.
                if ( lastPeak.peakType == PeakType.DOWN ) {
                    if ( norm < lastPeak.magnitude ) {     // 取norm较小者
                        lastPeak.set ( time, peakType, norm );
                    }
                    return;
                }
            }
        }
                

        // Walks backward to the most recent UP peak. If it lies within 220 ms, that slot is
        // overwritten and _lastPeakPos is rewound to it, which drops any DOWN peaks stored after
        // it. Example: UP at 1000, DOWN at 1100, UP at 1150: 150 < 220, so the 1000 slot becomes
        // the 1150 peak.
        if ( peakType == PeakType.UP && _lastPeakPos >= 0 ) {               
            //  特殊情况：很短时间内再次出现波峰, 用新的代替旧的.
            for ( int idx = 0; idx < kPeakBufferSize; ++idx ) {
                int peakIdx = _lastPeakPos - idx;
                if ( peakIdx < 0 ) {
                    peakIdx += kPeakBufferSize;
                }       

                Peak candidate = _peaks[ peakIdx ];
                if ( candidate.peakType == PeakType.UP ) {
                    if ( time - candidate.time < TIME_INTERVAL_TWO_STEPS ) {
                        _lastPeakPos = peakIdx;
                        Peak p = _peaks[ _lastPeakPos ];
                        p.time = time;
                        p.magnitude = norm;
                        p.peakType = peakType;
                        p.isCounted = false;
                        return;
                    } else {
                        break; // Time is long enough.
                    }
                }
            }
        }
        
        // Wraps to slot 0 after slot 99, so the 100th peak before overwrites the oldest.
        ++ _lastPeakPos;
        if ( _lastPeakPos >= kPeakBufferSize ) {
            _lastPeakPos -= kPeakBufferSize;
        }   

        Peak newPeak = _peaks [ _lastPeakPos ];
        newPeak.set ( time, peakType, norm );
        newPeak.isCounted = false;              

        if ( peakType == PeakType.UP ) {
            detectSteps();
        }
	}
	
	private void detectSteps() {        
        // Unwraps a wrapped range so positions can be compared linearly. Example: _lastCountedPos
        // 97 and _lastPeakPos 3 give end 103, and pos starts at 99. Because pos stays below end,
        // the newest peak is never consumed here yet.
        int end = ( _lastCountedPos > _lastPeakPos ) ? kPeakBufferSize + _lastPeakPos : _lastPeakPos;
        int pos = _lastCountedPos + 2;        
        
        while ( pos < end ) {
            // 占两个位置
            int curPeakPos = ( pos >= kPeakBufferSize ) ?
                pos - kPeakBufferSize : pos;
            
            int lastPeakPos = ( pos - 1 >= kPeakBufferSize ) ?
                pos - 1 - kPeakBufferSize : pos - 1; 

            Peak curPeak = _peaks [ curPeakPos ];
            Peak lastPeak = _peaks [ lastPeakPos ];         
                        
            // An alternating pair counts as one step at its UP peak, and both slots are consumed.
            if ( curPeak.peakType != lastPeak.peakType ) {                           
                // 波峰交替, 取UP峰计步
                if ( curPeak.peakType == PeakType.UP  ) {
                    onGenerateNewStep( curPeak );
                } else {
                    onGenerateNewStep( lastPeak );
                }
                _lastCountedPos = curPeakPos;       
                pos += 2;
            } else  {                               
                // For a same-type pair only the earlier one is examined; it counts if it is UP,
                // and the scan advances one slot.
                if ( lastPeak.peakType == PeakType.UP  ) { 
                    onGenerateNewStep( lastPeak );                          
                }
                _lastCountedPos = lastPeakPos;  
                ++pos;
            }           
        }
    }
	
	private void onGenerateNewStep( Peak peak ) {               
	    // Raised for every candidate, even ones the filter does not credit; didDetectNewStep reads
	    // it and clears it.
	    mDidDetectNewStep = true;
        onIrregularStepFilter(peak);
    }
	/** 判断间隔时间. */
	private void onIrregularStepFilter(Peak peak) {
		
		if (_walkingMode == WalkingMode.WALKING) {
			if ( peak.time - _lastPeakUpTime > TIME_INTERVAL_TWO_PEAK + (1000 - 200) ) {
				this._pendingPeakNum = 1;
				_walkingMode = WalkingMode.NON_WALKING;
				lastStepCount = 1;
				Log.v ( TAG, "===> Walking --> Non-Walking" );
			} else {
				// We are done here, count 1 step
	            ++ _totalStep; 
	            ++ lastStepCount;
	            Log.v ( TAG, 
	                    String.format( "===> NewStep found IN walking mode: >>> %d", lastStepCount ) );                                               
	            if (listener != null) {
					listener.onStep(peak, _totalStep);
				}
	            
			}
        }  else if ( peak.time - _lastPeakUpTime <= TIME_INTERVAL_TWO_PEAK ) {
            ++ this._pendingPeakNum;
            Log.v ( TAG, String.format ( Locale.CHINA, "---> %d NewSteps, POSSIBLE", this._pendingPeakNum ) );
            if ( this._pendingPeakNum >= MINIMUM_PEAK_NUM ) {
                _walkingMode = WalkingMode.WALKING;
                for ( int i = 0; i < this._pendingPeakNum; ++ i ) {
                    ++ _totalStep;
                    if (listener != null) {
    					listener.onStep(null, _totalStep);
    				}
                } 
                lastStepCount = _pendingPeakNum;
                this._pendingPeakNum = 0;                
                Log.v ( TAG, String.format( "---> Non-Walking ===> Walking: >>>  %d", lastStepCount) );                				
            }
        } else {
            // 重新开始连续波峰计时							
            Log.v ( TAG, 
                    String.format( Locale.CHINA,"---> %d NewSteps, RESET to 1, Time Diff: %d milliseconds", 
                        this._pendingPeakNum,
                        (int)(peak.time - this._lastPeakUpTime )  ) );
            this._pendingPeakNum = 1;
            
            lastStepCount = 1;
        }
        // Updated in every branch, so each gap is measured from the previous candidate.
        _lastPeakUpTime = peak.time;		
	}

	public void onAccelerometerChanged(long time, float accX, float accY, float accZ, float norm) {

		// abs also catches timestamps that go backward. After construction lastAccelerateTime is
		// 0, so the first sample with time above 1000 resets again.
		if ( ( Math.abs( time - lastAccelerateTime ) > 1000 ) || Float.isNaN( norm ) ) {
			Log.e("CCStep x", "onAccelerometerChanged");
			Log.e("CCStep x", "time = " + time + ", lastAccelerateTime = " + lastAccelerateTime);
			Log.e("CCStep x", "Float.isNaN(norm) = " + Float.isNaN(norm));
			reset();
		}
		lastAccelerateTime = time;
        finalSimpleValueDoMinMaxFilter(time, norm);
	}

	private void finalSimpleValueDoMinMaxFilter(long time, float norm) {
		
		_minMaxQueue.addNorm( norm, time );

	        // A DOWN extremum always updates lastLocalMinValue, but one within ±0.005 of zero is
	        // not stored as a peak.
	        PeakType peakType = _minMaxQueue.centerPeakType();
	        if ( peakType != PeakType.NONE ) {
	        	Extremum extremum = _minMaxQueue.centerItem();
	            if ( peakType == PeakType.DOWN ) {	
	            	lastLocalMinValue = extremum.value;
	            	if ( extremum.value < 0.005 && extremum.value > -0.005 ) {
	            		return;
	            	}
	            } else  {  
	            	boolean normPeak = false;
	            	float myThreshold = (_walkingMode == WalkingMode.NON_WALKING) ? thresholdNonWalking : thresholdWalking;
	            	// An UP extremum passes if it reaches thresholdPeak or rises enough above the
	            	// last minimum. Example with the default thresholds: min -0.05 and max 0.02
	            	// give a rise of 0.07, which passes in walking mode (0.065) and fails in
	            	// non-walking mode (0.08). An accepted max sets the minimum back to 0.
	            	normPeak = ( extremum.value >= thresholdPeak ) || ( ( extremum.value - lastLocalMinValue ) > myThreshold );
		                if ( normPeak ) {
		                	lastLocalMaxValue = extremum.value;
		                	lastLocalMinValue = MAX_LOCAL_MIN;
		                } else {
		                	return;
		                }
	            }
	            addPeak ( extremum.value, extremum.time, peakType );
	        }
	}

	/**
	 * Default thresholds; the constructor raises them for certain device model and manufacturer
	 * strings.
	 */
	float thresholdWalking = 0.065f;
	float thresholdNonWalking = 0.08f;
	float thresholdPeak = 0.03f;
	
	/**
	 * Fills every ring slot with a Peak object so addPeak and detectSteps never read null, then
	 * resets indices and picks thresholds from the Build fields.
	 */
	public StepDetector() {
		_peaks = new Peak[ kPeakBufferSize ];
        for ( int i = 0; i < _peaks.length; ++i ) {
            this._peaks[ i ] = new Peak();
        }   
        reset();		
		
        Log.v (TAG, String.format( "Model: %s, Manufacture: %s", Build.MODEL, Build.MANUFACTURER ) );
        if (Build.MODEL != null && Build.MODEL.startsWith("NU")) {
			thresholdPeak = 0.1f;
        	thresholdWalking = 0.2f;
        	thresholdNonWalking = 0.22f;
        } else if ( "BBK".equals( Build.MANUFACTURER ) ) {
        	thresholdPeak = 0.08f;
        	thresholdWalking = 0.16f;
        	thresholdNonWalking = 0.20f;
        }
	}
	@Override
	public void reset() {
		Log.e(TAG, "RESET Pedometer...................");
		_lastPeakPos = -1;
        _lastCountedPos = -1;
        minPeakIntervalSameStep = 200;       
        _walkingMode = WalkingMode.NON_WALKING;        
        _lastPeakUpTime = 0;        
        _pendingPeakNum = 0;
        _totalStep = 0;
		
        _minMaxQueue.reset();
	}

	@Override
	public int getStepCount() {
		return _totalStep;
	}

	@Override
	public void setStepCount(int stepCount) {
		// Later steps continue counting from this value until the next reset.
		_totalStep = stepCount;
	}

	@Override
	public boolean useWalkingMode() {
		return true;
	}

	@Override
	public void setUseWalkingMode(boolean isEnable) {
		
	}

	@Override
	public void setStepListener( StepListener listener ) {
		this.listener = listener;		
	}

    public boolean didDetectNewStep() {
        // Read-and-clear, so two calls in a row return true at most once.
        boolean result = mDidDetectNewStep;
        mDidDetectNewStep = false;
        return result;

    }
}
